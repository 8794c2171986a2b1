/*
 * Converts StoreTimeslot to and from a JSON object with the keys startHour and endHour, reading
 * both through one nullable String adapter taken from Moshi. While reading, it records which keys
 * appeared, so an absent key takes its value from a StoreTimeslot built with every default mask
 * bit set. Writing always emits both keys, in that order.
 */
package com.talrarix.myhome.data.model.store;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class StoreTimeslotJsonAdapter extends JsonAdapter<StoreTimeslot> {
    /**
     * Key order fixes the index selectName returns: 0 for startHour, 1 for endHour and -1 for any
     * other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of("startHour", "endHour");
    private final JsonAdapter<String> nullableStringAdapter;

    public StoreTimeslotJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "startHour");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S….emptySet(), \"startHour\")");
            this.nullableStringAdapter = adapter;
            return;
        }
        // A null moshi reaches checkNotNullParameter, which throws a NullPointerException naming
        // the parameter, so the throw null after it is never reached.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public StoreTimeslot fromJson(JsonReader jsonReader) throws java.io.IOException {
        StoreTimeslot storeTimeslot;
        if (jsonReader != null) {
            jsonReader.beginObject();
            boolean hasStartHour = false;
            String startHour = null;
            String endHour = null;
            boolean hasEndHour = false;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A null result is kept and still marks the key as present, so it is not
                        // replaced by the default; a repeated key keeps its last value.
                        startHour = this.nullableStringAdapter.fromJson(jsonReader);
                        hasStartHour = true;
                    } else if (index == 1) {
                        endHour = this.nullableStringAdapter.fromJson(jsonReader);
                        hasEndHour = true;
                    }
                } else {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // whole value are skipped before the next key is read.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Mask 3 resets both hours, so for {"endHour":"18:00"} the missing startHour becomes
            // null and the result is (null, "18:00").
            StoreTimeslot defaults = new StoreTimeslot(null, null, 3, null);
            if (!hasStartHour) {
                startHour = defaults.getStartHour();
            }
            if (!hasEndHour) {
                endHour = defaults.getEndHour();
            }
            storeTimeslot = new StoreTimeslot(startHour, endHour);
            return storeTimeslot;
        }
        Intrinsics.checkNotNullParameter(null, "reader");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, StoreTimeslot storeTimeslot) throws java.io.IOException {
        StoreTimeslot value = storeTimeslot;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            jsonWriter.beginObject();
            jsonWriter.name("startHour");
            this.nullableStringAdapter.toJson(jsonWriter, value.getStartHour());
            jsonWriter.name("endHour");
            this.nullableStringAdapter.toJson(jsonWriter, value.getEndHour());
            jsonWriter.endObject();
        } else {
            // A null StoreTimeslot is refused here rather than written as JSON null; callers who
            // want null output wrap the adapter with nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(StoreTimeslot)";
    }
}
