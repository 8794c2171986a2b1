/*
 * Converts an AnnounceItem to and from a JSON object with the members id, title, type, opened,
 * reserved, createDate, imageUrl and owner, using Moshi. The constructor builds the name options
 * and one adapter per value kind. fromJson matches names to option indices, collects each value in
 * a local and checks the required ones after the object closes. toJson writes all eight members in
 * a fixed order. Every member except owner must be present and non-null; owner may be absent or
 * null.
 */
package com.talrarix.myhome.data.model.zalnebex;

import app.util.json.errors.JsonErrors;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceItemJsonAdapter extends JsonAdapter<AnnounceItem> {
    /**
     * Order matters: the switch in fromJson maps index 0 to id through index 7 to owner, so
     * inserting or reordering names here shifts every case.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Shared by id, title, type and imageUrl, the four string members.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * The only adapter whose null result is kept; owner is never checked for null on read.
     */
    private final JsonAdapter<Owner> nullableOwnerAdapter;
    private final JsonAdapter<Long> longAdapter;

    public AnnounceItemJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options of = JsonReader.Options.of("id", "title", "type", "opened", "reserved", "createDate", "imageUrl", "owner");
            Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"i…te\", \"imageUrl\", \"owner\")");
            this.options = of;
            // Looked up once under the name id but reused for all four string members.
            JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…ections.emptySet(), \"id\")");
            this.stringAdapter = adapter;
            // Boolean.TYPE asks for the primitive boolean adapter, which opened and reserved
            // share.
            JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "opened");
            Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<Boolean>(B…ons.emptySet(), \"opened\")");
            this.booleanAdapter = adapter2;
            // Long.TYPE yields the primitive long adapter, used for createDate only.
            JsonAdapter<Long> adapter3 = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "createDate");
            Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter<Long>(Long…emptySet(), \"createDate\")");
            this.longAdapter = adapter3;
            JsonAdapter<Owner> adapter4 = moshi.adapter(Owner.class, EmptySet.INSTANCE, "owner");
            Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter<Owner?>(Ow…ions.emptySet(), \"owner\")");
            this.nullableOwnerAdapter = adapter4;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public AnnounceItem fromJson(JsonReader jsonReader) throws IOException {
        if (jsonReader != null) {
            jsonReader.beginObject();
            // Every local starts null so that, after the loop, null means the member never
            // appeared; the booleans and the long are boxed for that reason.
            String id = null;
            String title = null;
            String type = null;
            Boolean opened = null;
            Boolean reserved = null;
            Long createDate = null;
            String imageUrl = null;
            Owner owner = null;
            while (jsonReader.hasNext()) {
                // Each case reads exactly one value; a repeated name overwrites the earlier value,
                // so the last occurrence wins.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Unknown names fall here, and both the name and its value are skipped so
                        // the reader lands on the next member.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null is rejected at once with the reader's path, unlike
                        // a missing member, which is caught after endObject.
                        if (id == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'id' was null at ")));
                        }
                        break;
                    case 1:
                        title = this.stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'title' was null at ")));
                        }
                        break;
                    case 2:
                        type = this.stringAdapter.fromJson(jsonReader);
                        if (type == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'type' was null at ")));
                        }
                        break;
                    case 3:
                        Boolean openedValue = this.booleanAdapter.fromJson(jsonReader);
                        if (openedValue == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'opened' was null at ")));
                        }
                        opened = openedValue.booleanValue();
                        break;
                    case 4:
                        Boolean reservedValue = this.booleanAdapter.fromJson(jsonReader);
                        if (reservedValue == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'reserved' was null at ")));
                        }
                        reserved = reservedValue.booleanValue();
                        break;
                    case 5:
                        Long createDateValue = this.longAdapter.fromJson(jsonReader);
                        if (createDateValue == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'createDate' was null at ")));
                        }
                        createDate = createDateValue.longValue();
                        break;
                    case 6:
                        imageUrl = this.stringAdapter.fromJson(jsonReader);
                        if (imageUrl == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'imageUrl' was null at ")));
                        }
                        break;
                    case 7:
                        // A null owner is stored as is and also matches an absent owner, so the
                        // two cases can't be told apart later.
                        owner = this.nullableOwnerAdapter.fromJson(jsonReader);
                        break;
                }
            }
            jsonReader.endObject();
            // Required members are checked in declaration order and only the first missing one is
            // reported; for an object lacking both title and createDate, the error names title.
            if (id == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'id' missing at ")));
            } else if (title == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'title' missing at ")));
            } else if (type == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'type' missing at ")));
            } else if (opened == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'opened' missing at ")));
            } else if (reserved == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'reserved' missing at ")));
            } else if (createDate == null) {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'createDate' missing at ")));
            } else if (imageUrl != null) {
                return new AnnounceItem(id, title, type, opened.booleanValue(), reserved.booleanValue(), createDate.longValue(), imageUrl, owner);
            } else {
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'imageUrl' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, AnnounceItem announceItem) throws IOException {
        if (jsonWriter != null) {
            // A null item throws before any output, so nothing partial reaches the writer.
            Objects.requireNonNull(announceItem, "value was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, announceItem.getId());
            jsonWriter.name("title");
            this.stringAdapter.toJson(jsonWriter, announceItem.getTitle());
            jsonWriter.name("type");
            this.stringAdapter.toJson(jsonWriter, announceItem.getType());
            jsonWriter.name("opened");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(announceItem.getOpened()));
            jsonWriter.name("reserved");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(announceItem.getReserved()));
            jsonWriter.name("createDate");
            // createDate is written as a long number, the same form fromJson expects back.
            this.longAdapter.toJson(jsonWriter, Long.valueOf(announceItem.getCreateDate()));
            jsonWriter.name("imageUrl");
            this.stringAdapter.toJson(jsonWriter, announceItem.getImageUrl());
            jsonWriter.name("owner");
            // owner is written on every call, null included; how a null is emitted is left to the
            // owner adapter and the writer.
            this.nullableOwnerAdapter.toJson(jsonWriter, announceItem.getOwner());
            jsonWriter.endObject();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AnnounceItem)";
    }
}
