/*
 * Converts Media to and from a JSON object with the keys "_id", "size", "format", "name" and
 * "fullUrl". The constructor builds the key table and gets String and Long adapters from Moshi.
 * fromJson walks the object key by key, keeps the latest value per field, and builds a Media only
 * after the closing brace, once id, name and fullUrl are known. toJson writes all five keys in a
 * fixed order, and a null in a required field becomes a JsonDataException carrying the reader's
 * path.
 */
package com.talrarix.myhome.data.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class MediaJsonAdapter extends JsonAdapter<Media> {
    /**
     * Positions 0 to 4 in this table are the case labels in fromJson, so reordering the names here
     * means renumbering those cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Shared by the required fields _id, name and fullUrl; null is kept out of them by explicit
     * checks in fromJson, not by this adapter.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        return "GeneratedJsonAdapter(Media)";
    }

    public MediaJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("_id", "size", "format", "name", "fullUrl");
            Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"_…rmat\", \"name\", \"fullUrl\")");
            this.options = readerOptions;
            JsonAdapter<String> idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
            Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter<String>(St…ections.emptySet(), \"id\")");
            this.stringAdapter = idAdapter;
            JsonAdapter<Long> sizeAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "size");
            Intrinsics.checkNotNullExpressionValue(sizeAdapter, "moshi.adapter<Long?>(Lon…tions.emptySet(), \"size\")");
            this.nullableLongAdapter = sizeAdapter;
            // Requested for the same String type as the required fields, but kept separately for
            // format, which may be null and is stored without a check.
            JsonAdapter<String> formatAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "format");
            Intrinsics.checkNotNullExpressionValue(formatAdapter, "moshi.adapter<String?>(S…ons.emptySet(), \"format\")");
            this.nullableStringAdapter = formatAdapter;
            return;
        }
        // Reached only when moshi is null and ends in a NullPointerException that names the
        // parameter.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public Media fromJson(JsonReader reader) throws java.io.IOException {
        if (reader == null) {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
        reader.beginObject();
        String id = null;

        Long size = null;

        String format = null;
        String name = null;
        String fullUrl = null;

        while (true) {
            // Each pass copies the five current values into the locals ending in 2. Every case
            // below writes all five variables back and changes only the one for the key just read.
            String fullUrl2 = fullUrl;
            String name2 = name;
            String format2 = format;

            Long size2 = size;
            String id2 = id;
            if (!reader.hasNext()) {
                reader.endObject();
                // Required fields are checked only after endObject, in the order id, name,
                // fullUrl; for example {"_id":"a","fullUrl":"u"} fails on the missing name, while
                // the absent size and format are fine.
                if (id2 == null) {
                    throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'id' missing at ")));
                } else if (name2 == null) {
                    throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'name' missing at ")));
                } else if (fullUrl2 != null) {
                    return new Media(id2, size2, format2, name2, fullUrl2);
                } else {
                    throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'fullUrl' missing at ")));
                }
            } else {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload do not fail parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        fullUrl = fullUrl2;
                        name = name2;
                        format = format2;
                        size = size2;
                        id = id2;
                        break;
                    // An explicit null for _id fails here with a 'was null' message, which is
                    // distinct from the 'missing' message raised when the key never appears.
                    case 0:
                        String readId = this.stringAdapter.fromJson(reader);
                        if (readId != null) {
                            fullUrl = fullUrl2;
                            name = name2;
                            format = format2;
                            size = size2;
                            id = readId;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'id' was null at ")));
                        }
                    // Size and format accept JSON null and just leave the field null; a repeated
                    // key overwrites the earlier value.
                    case 1:
                        fullUrl = fullUrl2;
                        name = name2;
                        format = format2;
                        size = this.nullableLongAdapter.fromJson(reader);
                        id = id2;
                        break;
                    case 2:
                        fullUrl = fullUrl2;
                        name = name2;
                        format = this.nullableStringAdapter.fromJson(reader);
                        size = size2;
                        id = id2;
                        break;
                    case 3:
                        String readName = this.stringAdapter.fromJson(reader);
                        if (readName != null) {
                            fullUrl = fullUrl2;
                            name = readName;
                            format = format2;
                            size = size2;
                            id = id2;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'name' was null at ")));
                        }
                    // fullUrl is assigned before its null check, which does no harm because a null
                    // throws before the loop continues.
                    case 4:
                        fullUrl = this.stringAdapter.fromJson(reader);
                        if (fullUrl != null) {
                            name = name2;
                            format = format2;
                            size = size2;
                            id = id2;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'fullUrl' was null at ")));
                        }
                    // Any other index leaves all five values as they were.
                    default:
                        fullUrl = fullUrl2;
                        name = name2;
                        format = format2;
                        size = size2;
                        id = id2;
                        break;
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Media value) throws java.io.IOException {
        if (writer == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            // Keys are written in the same order as the key table, and size and format go through
            // the nullable adapters, so their null values are passed to the writer.
            writer.beginObject();
            writer.name("_id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.name("size");
            this.nullableLongAdapter.toJson(writer, value.getSize());
            writer.name("format");
            this.nullableStringAdapter.toJson(writer, value.getFormat());
            writer.name("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.name("fullUrl");
            this.stringAdapter.toJson(writer, value.getFullUrl());
            writer.endObject();
        } else {
            // A null Media is rejected rather than written; callers that need JSON null must wrap
            // this adapter with nullSafe.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
