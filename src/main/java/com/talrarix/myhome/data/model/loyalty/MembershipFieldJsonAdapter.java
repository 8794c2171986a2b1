/*
 * Maps MembershipField to and from a JSON object with the keys type, required and value. type and
 * required are mandatory and are passed to the constructor. value is optional, may legitimately be
 * null, and is applied afterwards with setValue. Because null is a valid value, fromJson records
 * in a separate flag whether the key appeared, so an absent key keeps whatever the constructor
 * left in the field. toJson writes the three keys in that order.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipFieldJsonAdapter extends JsonAdapter<MembershipField> {
    private final JsonReader.Options options;

    private final JsonAdapter<FieldType> fieldTypeAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Object> nullableAnyAdapter;

    public MembershipFieldJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // The JSON key required corresponds to the isRequired property, which is why the error
            // messages below name isRequired.
            this.options = JsonReader.Options.of("type", "required", "value");
            Intrinsics.checkExpressionValueIsNotNull(this.options, "JsonReader.Options.of(\"type\", \"required\", \"value\")");
            EmptySet noAnnotations = EmptySet.INSTANCE;
            this.fieldTypeAdapter = moshi.adapter(FieldType.class, noAnnotations, "type");
            Intrinsics.checkExpressionValueIsNotNull(this.fieldTypeAdapter, "moshi.adapter<FieldType>…tions.emptySet(), \"type\")");
            this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "isRequired");
            Intrinsics.checkExpressionValueIsNotNull(this.booleanAdapter, "moshi.adapter<Boolean>(B…emptySet(), \"isRequired\")");
            // The Object.class delegate accepts any JSON value, producing maps, lists, strings,
            // numbers, booleans or null.
            this.nullableAnyAdapter = moshi.adapter(Object.class, noAnnotations, "value");
            Intrinsics.checkExpressionValueIsNotNull(this.nullableAnyAdapter, "moshi.adapter<Any?>(Any:…ions.emptySet(), \"value\")");
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public MembershipField fromJson(JsonReader reader) throws java.io.IOException {
        if (reader != null) {
            reader.beginObject();
            FieldType fieldType = null;
            Boolean isRequired = null;
            Object value = null;
            // valueSet tells "value": null (flag true, value null) apart from a missing key (flag
            // false, value null).
            boolean valueSet = false;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                // No null check here, because a JSON null is a valid value and
                                // still counts as present.
                                value = nullableAnyAdapter.fromJson(reader);
                                valueSet = true;
                            }
                        } else {
                            // Stored boxed so that a null isRequired after the loop means the key
                            // never appeared.
                            Boolean requiredValue = booleanAdapter.fromJson(reader);
                            if (requiredValue != null) {
                                isRequired = Boolean.valueOf(requiredValue.booleanValue());
                            } else {
                                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'isRequired' was null at ")));
                            }
                        }
                    } else {
                        fieldType = fieldTypeAdapter.fromJson(reader);
                        if (fieldType == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'type' was null at ")));
                        }
                    }
                } else {
                    // Unknown keys are skipped with their entire value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // type is checked before isRequired, so an empty object {} reports type as missing.
            if (fieldType == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'type' missing at ")));
            } else if (isRequired != null) {
                MembershipField membershipField = new MembershipField(fieldType, isRequired.booleanValue());
                // keep the default value when "value" was absent from the JSON
                if (!valueSet) {
                    value = membershipField.getValue();
                }
                // Example: {"type":…,"required":true} leaves valueSet false, so setValue writes
                // back the constructor's own value unchanged; adding "value":null makes
                // setValue(null) replace it.
                membershipField.setValue(value);
                return membershipField;
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'isRequired' missing at ")));
            }
        } else {
            // checkNotNullParameter throws for a null reader before any parsing starts.
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, MembershipField membershipField) throws java.io.IOException {
        if (writer != null) {
            // A null MembershipField throws a NullPointerException; use nullSafe() to allow null.
            Objects.requireNonNull(membershipField, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("type");
            fieldTypeAdapter.toJson(writer, membershipField.getType());
            writer.name("required");
            booleanAdapter.toJson(writer, Boolean.valueOf(membershipField.isRequired()));
            writer.name("value");
            // value may be null or any JSON-compatible object, and is written through the generic
            // Object adapter.
            nullableAnyAdapter.toJson(writer, membershipField.getValue());
            writer.endObject();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MembershipField)";
    }
}
