/*
 * Moshi adapter for JsonMembershipField, the object form {"type": ..., "value": ...} of one
 * membership field. type is handled as a string and value through Moshi's adapter for Object, so
 * value can be any JSON value. fromJson reads the keys in any order, skips unknown ones, and
 * requires both keys with non-null values. toJson writes type and then value. Failures pass
 * through rethrow$ unchanged.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/*
 * Generated code.  Should not be modified manually.
 */
public final class LoyaltyCardFormAdapter_JsonMembershipFieldJsonAdapter
        extends JsonAdapter<LoyaltyCardFormAdapter.JsonMembershipField> {
    /**
     * Index 0 is type and 1 is value; selectName returns -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Object> anyAdapter;

    public LoyaltyCardFormAdapter_JsonMembershipFieldJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        }
        JsonReader.Options readerOptions = JsonReader.Options.of("type", "value");
        Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"type\", \"value\")");
        this.options = readerOptions;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "type");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"type\")");
        this.stringAdapter = stringJsonAdapter;
        // Moshi's Object adapter writes by the value's runtime class and reads back plain JSON
        // types such as String, Double, Boolean, List or Map. A Long sent out therefore comes back
        // as a Double, and a UserAddress comes back as a Map.
        JsonAdapter<Object> anyJsonAdapter = moshi.adapter(Object.class, (Set) EmptySet.INSTANCE, "value");
        Intrinsics.checkExpressionValueIsNotNull(anyJsonAdapter, "moshi.adapter<Any>(Any::\u2026ions.emptySet(), \"value\")");
        this.anyAdapter = anyJsonAdapter;
    }

    @Override
    public LoyaltyCardFormAdapter.JsonMembershipField fromJson(JsonReader reader) throws java.io.IOException {
        String type = null;
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            Object value = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        // JSON null for value is an error here, since a null could not be passed
                        // to the JsonMembershipField constructor anyway.
                        if (index == 1 && (value = this.anyAdapter.fromJson(reader)) == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.startMessage("Non-null value 'value_' was null at ")));
                        }
                    } else if ((type = this.stringAdapter.fromJson(reader)) == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.startMessage("Non-null value 'type' was null at ")));
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Checked after endObject, so {"value":1} fails here on type, while {"type":"A"}
            // passes this check and fails on value below.
            if (type == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.startMessage("Required property 'type' missing at ")));
            }
            if (value != null) {
                return new LoyaltyCardFormAdapter.JsonMembershipField(type, value);
            }
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.startMessage("Required property 'value_' missing at ")));
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LoyaltyCardFormAdapter.JsonMembershipField value_) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            if (value_ == null) {
                // Null fields are not supported by this adapter itself; wrapping it with
                // nullSafe() writes JSON null instead.
                throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
            }
            writer.beginObject();
            writer.name("type");
            this.stringAdapter.toJson(writer, value_.getType());
            writer.name("value");
            // The value's runtime class decides how it is written, for example a String as a JSON
            // string and a Long as a number.
            this.anyAdapter.toJson(writer, value_.getValue());
            writer.endObject();
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(LoyaltyCardFormAdapter.JsonMembershipField)";
    }

    /**
     * Rethrows the caught Throwable as it is; the unchecked generic cast lets a checked
     * IOException leave the catch block unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
