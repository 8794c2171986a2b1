/*
 * Maps FeaturesDTO to a JSON object whose single recognised key, zalnebex, holds a nested object
 * handled by the FeatureDTO adapter that Moshi supplies. Reading ignores every other key, and
 * writing emits only that key.
 */
package com.talrarix.myhome.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

/**
 * Wraps one optional zalnebex feature; an object without that key gives FeaturesDTO with a null
 * feature.
 */
public final class FeaturesDTOJsonAdapter extends JsonAdapter<FeaturesDTO> {
    /**
     * selectName returns 0 for zalnebex and -1 for anything else.
     */
    private final JsonReader.Options options = JsonReader.Options.of("zalnebex");
    private final JsonAdapter<FeatureDTO> nullableFeatureDTOAdapter;

    public FeaturesDTOJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonAdapter<FeatureDTO> adapter = moshi.adapter(FeatureDTO.class, EmptySet.INSTANCE, "zalnebex");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<FeatureDTO…ns.emptySet(), \"zalnebex\")");
            this.nullableFeatureDTOAdapter = adapter;
            return;
        }
        // A null moshi throws a NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public FeaturesDTO fromJson(JsonReader jsonReader) throws java.io.IOException {
        FeaturesDTO featuresDTO;
        if (jsonReader != null) {
            jsonReader.beginObject();
            FeatureDTO featureDTO = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // selectName leaves an unmatched name unconsumed, so both the name and its value
                // must be skipped to keep the reader in step.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    // An explicit null for zalnebex gives the same null feature as an absent key,
                    // and a repeated zalnebex keeps the last value. Exceptions thrown by the
                    // nested adapter, such as a missing required key, are not caught here.
                    featureDTO = this.nullableFeatureDTOAdapter.fromJson(jsonReader);
                }
            }
            jsonReader.endObject();
            featuresDTO = new FeaturesDTO(featureDTO);
            return featuresDTO;
        }
        Intrinsics.checkNotNullParameter(null, "reader");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, FeaturesDTO featuresDTO) throws java.io.IOException {
        FeaturesDTO value = featuresDTO;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            // zalnebex is always written, even when the feature is null.
            jsonWriter.beginObject();
            jsonWriter.name("zalnebex");
            this.nullableFeatureDTOAdapter.toJson(jsonWriter, value.getZalnebex());
            jsonWriter.endObject();
        } else {
            // A null FeaturesDTO itself is refused; only the wrapped feature may be null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(FeaturesDTO)";
    }
}
