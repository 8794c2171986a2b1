/*
 * Converts AdeoInfos to and from a JSON object holding three required string counts (numBrands,
 * numEmployees, numStores), an optional links title and an optional list of
 * AdeoInfos.ExternalLink. fromJson reads keys in any order and rejects an explicit null in a
 * required field at once. It reports absent required fields only after the object closes. toJson
 * writes all five keys in a fixed order, and list elements are handled by whatever adapter Moshi
 * supplies for ExternalLink.
 */
package com.talrarix.myhome.data.model.adeo;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.collections.EmptySet;

public final class AdeoInfosJsonAdapter extends JsonAdapter<AdeoInfos> {
    /**
     * Name positions 0 to 4 in this table are the case numbers in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<AdeoInfos.ExternalLink>> nullableListOfExternalLinkAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used for all three count fields, which are strings both in the JSON and in the model, not
     * numbers.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        return "GeneratedJsonAdapter(AdeoInfos)";
    }

    public AdeoInfosJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("numBrands", "numEmployees", "numStores", "externalLinksTitle", "externalLinks");
            Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"n…sTitle\", \"externalLinks\")");
            this.options = readerOptions;
            JsonAdapter<String> numBrandsAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "numBrands");
            Intrinsics.checkNotNullExpressionValue(numBrandsAdapter, "moshi.adapter<String>(St….emptySet(), \"numBrands\")");
            this.stringAdapter = numBrandsAdapter;
            JsonAdapter<String> titleAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "externalLinksTitle");
            Intrinsics.checkNotNullExpressionValue(titleAdapter, "moshi.adapter<String?>(S…(), \"externalLinksTitle\")");
            this.nullableStringAdapter = titleAdapter;
            // Built for the parameterized type List<ExternalLink>, so each array element goes
            // through the ExternalLink adapter; the list it returns is stored without any null
            // check.
            JsonAdapter<List<AdeoInfos.ExternalLink>> linksAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, AdeoInfos.ExternalLink.class), EmptySet.INSTANCE, "externalLinks");
            Intrinsics.checkNotNullExpressionValue(linksAdapter, "moshi.adapter<List<AdeoI…tySet(), \"externalLinks\")");
            this.nullableListOfExternalLinkAdapter = linksAdapter;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public AdeoInfos fromJson(JsonReader reader) throws java.io.IOException {
        if (reader == null) {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
        reader.beginObject();
        String numBrands = null;
        String numEmployees = null;
        String numStores = null;
        String externalLinksTitle = null;
        List<AdeoInfos.ExternalLink> externalLinks = null;
        // A key that repeats overwrites the earlier value, and the loop ends after the object's
        // last name.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Names that are not in the table are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    numBrands = this.stringAdapter.fromJson(reader);
                    // Triggers on an explicit JSON null for numBrands; an absent key is reported
                    // separately after the loop.
                    if (numBrands == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'numBrands' was null at ")));
                    }
                    break;
                case 1:
                    numEmployees = this.stringAdapter.fromJson(reader);
                    if (numEmployees == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'numEmployees' was null at ")));
                    }
                    break;
                case 2:
                    numStores = this.stringAdapter.fromJson(reader);
                    if (numStores == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'numStores' was null at ")));
                    }
                    break;
                // The title and the link list are optional and are stored even when null.
                case 3:
                    externalLinksTitle = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    externalLinks = this.nullableListOfExternalLinkAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Explicit nulls already threw inside the loop, so a null here means the key never
        // appeared. Checks run numBrands, numEmployees, numStores, so {"numStores":"3"} fails on
        // numBrands first.
        if (numBrands == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'numBrands' missing at ")));
        } else if (numEmployees == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'numEmployees' missing at ")));
        } else if (numStores != null) {
            return new AdeoInfos(numBrands, numEmployees, numStores, externalLinksTitle, externalLinks);
        } else {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'numStores' missing at ")));
        }
    }

    @Override
    public void toJson(JsonWriter writer, AdeoInfos value) throws java.io.IOException {
        // A null writer or a null value ends in a NullPointerException, and for the value the
        // message points to nullSafe.
        if (writer == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            // Keys are written in the reader's table order, and the optional title and links are
            // handed to their adapters even when null.
            writer.beginObject();
            writer.name("numBrands");
            this.stringAdapter.toJson(writer, value.getNumBrands());
            writer.name("numEmployees");
            this.stringAdapter.toJson(writer, value.getNumEmployees());
            writer.name("numStores");
            this.stringAdapter.toJson(writer, value.getNumStores());
            writer.name("externalLinksTitle");
            this.nullableStringAdapter.toJson(writer, value.getExternalLinksTitle());
            writer.name("externalLinks");
            this.nullableListOfExternalLinkAdapter.toJson(writer, value.getExternalLinks());
            writer.endObject();
        } else {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
