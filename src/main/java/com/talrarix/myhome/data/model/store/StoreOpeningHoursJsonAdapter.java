/*
 * Converts between JSON and StoreOpeningHours, which holds a required "label" string and a
 * required "timeslots" object mapping WeekDay keys to lists of StoreTimeslot. The constructor
 * builds the nested map type and lets Moshi assemble its adapter, which converts the keys and
 * reads each list. fromJson reads the two keys in any order, skips all others, and builds the
 * result after the object closes. toJson writes label, then timeslots.
 */
package com.talrarix.myhome.data.model.store;

import com.talrarix.myhome.data.model.WeekDay;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StoreOpeningHoursJsonAdapter extends JsonAdapter<StoreOpeningHours> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Map<WeekDay, List<StoreTimeslot>>> mapOfWeekDayListOfStoreTimeslotAdapter;

    public StoreOpeningHoursJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("label", "timeslots");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"label\", \"timeslots\")");
            options = readerOptions;
            Class<String> cls = String.class;
            Set<? extends Annotation> noAnnotations = Collections.emptySet();
            JsonAdapter adapter = moshi.adapter(cls, noAnnotations, "label");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…ions.emptySet(), \"label\")");
            stringAdapter = adapter;
            // The inner List type is built first and nested in the Map type. Moshi's adapter then
            // reads a JSON object whose names become WeekDay keys and whose values are
            // StoreTimeslot arrays.
            JsonAdapter adapter2 = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, WeekDay.class, com.squareup.moshi.Types.newParameterizedType(List.class, StoreTimeslot.class)), noAnnotations, "timeslots");
            Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<Map<WeekDa….emptySet(), \"timeslots\")");
            mapOfWeekDayListOfStoreTimeslotAdapter = adapter2;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public StoreOpeningHours fromJson(JsonReader reader) throws java.io.IOException {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            String label = null;
            // Null means the key has not been seen yet; an empty map parsed from {} counts as a
            // valid value.
            Map<WeekDay, List<StoreTimeslot>> timeslots = null;
            while (reader.hasNext()) {
                int ordinal = reader.selectName(options);
                if (ordinal != -1) {
                    if (ordinal == 0) {
                        label = stringAdapter.fromJson(reader);
                        if (label == null) {
                            throw new JsonDataException("Non-null value 'label' was null at " + reader.getPath());
                        }
                    } else if (ordinal == 1) {
                        // The whole nested object is read in this call, so a key or timeslot that
                        // cannot be converted fails here, with a path under "timeslots".
                        timeslots = mapOfWeekDayListOfStoreTimeslotAdapter.fromJson(reader);
                        if (timeslots == null) {
                            throw new JsonDataException("Non-null value 'timeslots' was null at " + reader.getPath());
                        }
                    } else {
                        continue;
                    }
                } else {
                    reader.skipName();
                    // skipValue consumes the full value of an unknown key, nested structures
                    // included.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // label is checked before timeslots: {"timeslots":{}} fails naming 'label', while
            // {"label":"Summer","timeslots":{}} yields opening hours with an empty map.
            if (label == null) {
                throw new JsonDataException("Required property 'label' missing at " + reader.getPath());
            } else if (timeslots != null) {
                return new StoreOpeningHours(label, timeslots);
            } else {
                throw new JsonDataException("Required property 'timeslots' missing at " + reader.getPath());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StoreOpeningHours storeOpeningHours) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            Objects.requireNonNull(storeOpeningHours, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("label");
            stringAdapter.toJson(writer, storeOpeningHours.getLabel());
            writer.name("timeslots");
            // The map adapter writes each WeekDay key as an object name and each list as an array
            // under it.
            mapOfWeekDayListOfStoreTimeslotAdapter.toJson(writer, storeOpeningHours.getTimeslots());
            writer.endObject();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StoreOpeningHours)";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
