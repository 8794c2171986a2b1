/*
 * Reads and writes StoreAddress as a JSON object with "vicinity", "latitude" and "longitude", all
 * three required. The constructor looks up one String adapter and one primitive float adapter from
 * Moshi, and both coordinates share the float adapter. fromJson collects values into locals as
 * keys arrive in any order, then checks street, latitude and longitude in that order and builds
 * the address. toJson writes the same three keys back, with the street under "vicinity".
 */
package com.talrarix.myhome.data.model.store;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class StoreAddressJsonAdapter extends JsonAdapter<StoreAddress> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Float> floatAdapter;

    public StoreAddressJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // Indices follow this order: street 0, latitude 1, longitude 2. The branches in
            // fromJson are laid out on these numbers.
            JsonReader.Options readerOptions = JsonReader.Options.of("vicinity", "latitude", "longitude");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"v… \"latitude\", \"longitude\")");
            options = readerOptions;
            Class<String> cls = String.class;
            Set<? extends Annotation> noAnnotations = Collections.emptySet();
            JsonAdapter adapter = moshi.adapter(cls, noAnnotations, "street");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…ons.emptySet(), \"street\")");
            stringAdapter = adapter;
            // Float.TYPE asks for the primitive float adapter; the null checks stay in fromJson.
            JsonAdapter adapter2 = moshi.adapter(Float.TYPE, noAnnotations, "latitude");
            Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<Float>(Flo…s.emptySet(), \"latitude\")");
            floatAdapter = adapter2;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public StoreAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            String street = null;
            reader.beginObject();
            // Coordinates are held boxed so that null can mean "not seen yet"; 0.0 is a valid
            // coordinate and could not serve that role.
            Float latitude = null;
            Float longitude = null;
            while (reader.hasNext()) {
                int ordinal = reader.selectName(options);
                if (ordinal != -1) {
                    // Any index other than 0 goes to the coordinate tests, and index 0 falls to
                    // the else branch below, which reads the street.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            Float value = floatAdapter.fromJson(reader);
                            if (value != null) {
                                // Re-boxing leaves the value as parsed; 48.85 stays 48.85f.
                                latitude = Float.valueOf(value.floatValue());
                            } else {
                                throw new JsonDataException("Non-null value 'latitude' was null at " + reader.getPath());
                            }
                        } else if (ordinal == 2) {
                            Float value = floatAdapter.fromJson(reader);
                            if (value != null) {
                                longitude = Float.valueOf(value.floatValue());
                            } else {
                                throw new JsonDataException("Non-null value 'longitude' was null at " + reader.getPath());
                            }
                        } else {
                            continue;
                        }
                    } else {
                        // The "vicinity" value lands in street; an explicit null fails here
                        // instead of at the missing-property check.
                        street = stringAdapter.fromJson(reader);
                        if (street == null) {
                            throw new JsonDataException("Non-null value 'street' was null at " + reader.getPath());
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Only the first missing property is reported: for {"vicinity":"x","longitude":2.3}
            // the error names 'latitude', and if street is also absent it names 'street' instead.
            if (street != null) {
                if (latitude == null) {
                    throw new JsonDataException("Required property 'latitude' missing at " + reader.getPath());
                } else if (longitude != null) {
                    // Unboxing cannot fail here, because both coordinates were just checked for
                    // null.
                    return new StoreAddress(street, latitude.floatValue(), longitude.floatValue());
                } else {
                    throw new JsonDataException("Required property 'longitude' missing at " + reader.getPath());
                }
            } else {
                throw new JsonDataException("Required property 'street' missing at " + reader.getPath());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StoreAddress storeAddress) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            Objects.requireNonNull(storeAddress, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("vicinity");
            stringAdapter.toJson(writer, storeAddress.getStreet());
            writer.name("latitude");
            // The getters return primitives, so the values are boxed for the shared Float adapter.
            floatAdapter.toJson(writer, Float.valueOf(storeAddress.getLatitude()));
            writer.name("longitude");
            floatAdapter.toJson(writer, Float.valueOf(storeAddress.getLongitude()));
            writer.endObject();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StoreAddress)";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
