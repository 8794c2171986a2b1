/*
 * Reads and writes FeatureDTO as a JSON object with three required booleans, enabled, hasAccessTo
 * and hasAcceptedTOU, plus an optional touUrl string that may be null. Parsing collects each field
 * into a nullable local and rejects a null boolean as soon as it is read. After the object ends,
 * it throws JsonDataException for the first required key that never appeared. All three booleans
 * share one Boolean adapter, and touUrl uses a separate nullable String adapter; both are fetched
 * from Moshi once, in the constructor.
 */
package com.talrarix.myhome.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class FeatureDTOJsonAdapter extends JsonAdapter<FeatureDTO> {
    /**
     * Indices 0 to 3 follow this order and drive the branches in fromJson, so reordering the names
     * without the branches would put values into the wrong fields.
     */
    private final JsonReader.Options options = JsonReader.Options.of("enabled", "hasAccessTo", "hasAcceptedTOU", "touUrl");
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public FeatureDTOJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // Boolean.TYPE requests the adapter for primitive boolean, which all three boolean
            // keys reuse.
            JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Boolean>(B…ns.emptySet(), \"enabled\")");
            this.booleanAdapter = adapter;
            JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "touUrl");
            Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String?>(S…ons.emptySet(), \"touUrl\")");
            this.nullableStringAdapter = stringAdapter;
            return;
        }
        // A null moshi makes checkNotNullParameter throw a NullPointerException naming moshi; the
        // throw null after it is not reached.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public FeatureDTO fromJson(JsonReader jsonReader) throws java.io.IOException {
        if (jsonReader != null) {
            // Each local stays null until its key is read, which is how a missing key is detected
            // after the loop; a repeated key keeps its last value.
            Boolean hasAcceptedTOU = null;
            Boolean enabled = null;
            String touUrl = null;
            Boolean hasAccessTo = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    Boolean value = this.booleanAdapter.fromJson(jsonReader);
                    if (value != null) {
                        enabled = Boolean.valueOf(value.booleanValue());
                    } else {
                        // A null result is rejected as soon as the key is read, so it is reported
                        // as a null value rather than as a missing property.
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'enabled' was null at ")));
                    }
                } else if (index == 1) {
                    Boolean value = this.booleanAdapter.fromJson(jsonReader);
                    if (value != null) {
                        hasAccessTo = Boolean.valueOf(value.booleanValue());
                    } else {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'hasAccessTo' was null at ")));
                    }
                } else if (index == 2) {
                    Boolean value = this.booleanAdapter.fromJson(jsonReader);
                    if (value != null) {
                        hasAcceptedTOU = Boolean.valueOf(value.booleanValue());
                    } else {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'hasAcceptedTOU' was null at ")));
                    }
                } else if (index == 3) {
                    // touUrl may be null or absent; in either case it stays null in the result.
                    touUrl = this.nullableStringAdapter.fromJson(jsonReader);
                }
            }
            jsonReader.endObject();
            // Required keys are checked in the order enabled, hasAccessTo, hasAcceptedTOU, so
            // {"enabled":true,"hasAccessTo":false} fails on hasAcceptedTOU and an empty object
            // fails on enabled.
            if (enabled == null) {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'enabled' missing at ")));
            } else if (hasAccessTo == null) {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'hasAccessTo' missing at ")));
            } else if (hasAcceptedTOU != null) {
                boolean enabledValue = enabled.booleanValue();
                boolean hasAccessToValue = hasAccessTo.booleanValue();
                boolean hasAcceptedTOUValue = hasAcceptedTOU.booleanValue();
                return new FeatureDTO(enabledValue, hasAccessToValue, hasAcceptedTOUValue, touUrl);
            } else {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'hasAcceptedTOU' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, FeatureDTO featureDTO) throws java.io.IOException {
        FeatureDTO value = featureDTO;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            jsonWriter.beginObject();
            jsonWriter.name("enabled");
            // Every key is written in the same order as options, with the booleans boxed from the
            // primitive getters.
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(value.getEnabled()));
            jsonWriter.name("hasAccessTo");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(value.getHasAccessTo()));
            jsonWriter.name("hasAcceptedTOU");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(value.getHasAcceptedTOU()));
            jsonWriter.name("touUrl");
            this.nullableStringAdapter.toJson(jsonWriter, value.getTouUrl());
            jsonWriter.endObject();
        } else {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(FeatureDTO)";
    }
}
