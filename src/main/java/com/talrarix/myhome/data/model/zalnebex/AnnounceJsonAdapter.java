/*
 * Converts between JSON objects and Announce values, reading fourteen known keys and writing the
 * same fourteen back under the same names. The constructor resolves one Moshi adapter per value
 * type up front, and fromJson and toJson delegate each field to those shared adapters. While
 * reading, each field sits in a nullable local that stays null until its key is seen; after the
 * object closes, those locals decide whether a required key was missing. Eleven keys are required
 * and may not be JSON null, while text, suitableArchivingReasons and archivingReason may be null
 * or absent.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceJsonAdapter extends JsonAdapter<Announce> {
    /**
     * Key table whose positions 0 to 13 are the case labels in fromJson, so its order and the
     * switch must change together.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * Requested with the same String.class as stringAdapter; what makes text and archivingReason
     * nullable is that fromJson skips the null check for them, not this adapter.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Owner> ownerAdapter;
    private final JsonAdapter<List<Image>> listOfImageAdapter;
    private final JsonAdapter<ReasonForm> reasonFormAdapter;
    private final JsonAdapter<List<Comment>> listOfCommentAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;

    /**
     * Must receive a non-null Moshi and resolves every adapter once here, so fromJson and toJson
     * do no lookups per call.
     */
    public AnnounceJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            // Throwing null raises a NullPointerException in Java, so construction stops even if
            // the check above returns normally.
            throw null;
        }
        // Appending a new key here also needs a matching case in fromJson and a name call in
        // toJson, or that key is skipped as unknown.
        JsonReader.Options optionsValue = JsonReader.Options.of("id", "title", "type", "opened", "reserved", "createDate", "imageUrl", "text", "owner", "images", "reasonsForm", "comments", "suitableArchivingReasons", "archivingReason");
        // The second argument only labels the expression in the failure message when the returned
        // value is null.
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"i\u2026sons\", \"archivingReason\")");
        this.options = optionsValue;
        JsonAdapter idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        Intrinsics.checkExpressionValueIsNotNull(idAdapter, "moshi.adapter<String>(St\u2026ections.emptySet(), \"id\")");
        this.stringAdapter = idAdapter;
        JsonAdapter openedAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "opened");
        Intrinsics.checkExpressionValueIsNotNull(openedAdapter, "moshi.adapter<Boolean>(B\u2026ons.emptySet(), \"opened\")");
        this.booleanAdapter = openedAdapter;
        JsonAdapter createDateAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "createDate");
        Intrinsics.checkExpressionValueIsNotNull(createDateAdapter, "moshi.adapter<Long>(Long\u2026emptySet(), \"createDate\")");
        this.longAdapter = createDateAdapter;
        JsonAdapter textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        Intrinsics.checkExpressionValueIsNotNull(textAdapter, "moshi.adapter<String?>(S\u2026tions.emptySet(), \"text\")");
        this.nullableStringAdapter = textAdapter;
        JsonAdapter ownerAdapterValue = moshi.adapter(Owner.class, EmptySet.INSTANCE, "owner");
        Intrinsics.checkExpressionValueIsNotNull(ownerAdapterValue, "moshi.adapter<Owner>(Own\u2026ions.emptySet(), \"owner\")");
        this.ownerAdapter = ownerAdapterValue;
        // Types.newParameterizedType builds the List<Image> type so Moshi resolves an adapter for
        // a list of Image, not a raw List.
        JsonAdapter imagesAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Image.class), EmptySet.INSTANCE, "images");
        Intrinsics.checkExpressionValueIsNotNull(imagesAdapter, "moshi.adapter<List<Image\u2026ons.emptySet(), \"images\")");
        this.listOfImageAdapter = imagesAdapter;
        JsonAdapter reasonsFormAdapter = moshi.adapter(ReasonForm.class, EmptySet.INSTANCE, "reasonsForm");
        Intrinsics.checkExpressionValueIsNotNull(reasonsFormAdapter, "moshi.adapter<ReasonForm\u2026mptySet(), \"reasonsForm\")");
        this.reasonFormAdapter = reasonsFormAdapter;
        JsonAdapter commentsAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Comment.class), EmptySet.INSTANCE, "comments");
        Intrinsics.checkExpressionValueIsNotNull(commentsAdapter, "moshi.adapter<List<Comme\u2026s.emptySet(), \"comments\")");
        this.listOfCommentAdapter = commentsAdapter;
        JsonAdapter reasonsAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "suitableArchivingReasons");
        Intrinsics.checkExpressionValueIsNotNull(reasonsAdapter, "moshi.adapter<List<Strin\u2026uitableArchivingReasons\")");
        this.nullableListOfStringAdapter = reasonsAdapter;
    }

    @Override
    public Announce fromJson(JsonReader reader) throws IOException {
        // Boxed rather than primitive so that null can mean not seen yet, which the checks after
        // the loop rely on; createDate below works the same way.
        Boolean opened = null;
        Boolean reserved = null;
        if (reader != null) {
            reader.beginObject();
            String id = null;
            String title = null;
            String type = null;
            String imageUrl = null;
            String text = null;
            Owner owner = null;
            List<Image> images = null;
            ReasonForm reasonsForm = null;
            List<Comment> comments = null;
            List<String> suitableArchivingReasons = null;
            String archivingReason = null;
            Long createDate = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 for a key outside the table without consuming it, so
                    // skipName and skipValue both run; for example, "extra":{"a":1} is dropped
                    // whole.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // If a key appears twice, the later value overwrites the earlier one
                        // because each case simply reassigns its local.
                        id = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails here at once, with a "was null" message that
                        // is separate from the "missing" message raised after the loop.
                        if (id == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'id' was null at ")));
                        }
                        break;
                    case 1:
                        title = this.stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'title' was null at ")));
                        }
                        break;
                    case 2:
                        type = this.stringAdapter.fromJson(reader);
                        if (type == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'type' was null at ")));
                        }
                        break;
                    case 3:
                        Boolean openedValue = this.booleanAdapter.fromJson(reader);
                        if (openedValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'opened' was null at ")));
                        }
                        opened = openedValue.booleanValue();
                        break;
                    case 4:
                        Boolean reservedValue = this.booleanAdapter.fromJson(reader);
                        if (reservedValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'reserved' was null at ")));
                        }
                        reserved = reservedValue.booleanValue();
                        break;
                    case 5:
                        Long createDateValue = this.longAdapter.fromJson(reader);
                        if (createDateValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'createDate' was null at ")));
                        }
                        createDate = createDateValue.longValue();
                        break;
                    case 6:
                        imageUrl = this.stringAdapter.fromJson(reader);
                        if (imageUrl == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'imageUrl' was null at ")));
                        }
                        break;
                    case 7:
                        // No null check, so "text":null and a missing text key both leave null in
                        // the result.
                        text = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 8:
                        owner = this.ownerAdapter.fromJson(reader);
                        if (owner == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'owner' was null at ")));
                        }
                        break;
                    case 9:
                        images = this.listOfImageAdapter.fromJson(reader);
                        if (images == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'images' was null at ")));
                        }
                        break;
                    case 10:
                        reasonsForm = this.reasonFormAdapter.fromJson(reader);
                        if (reasonsForm == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'reasonsForm' was null at ")));
                        }
                        break;
                    case 11:
                        comments = this.listOfCommentAdapter.fromJson(reader);
                        if (comments == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'comments' was null at ")));
                        }
                        break;
                    case 12:
                        // Accepted as null or absent, like text and archivingReason.
                        suitableArchivingReasons = this.nullableListOfStringAdapter.fromJson(reader);
                        break;
                    case 13:
                        archivingReason = this.nullableStringAdapter.fromJson(reader);
                        break;
                }
            }
            // The required-key checks run only after the whole object has been read, so a missing
            // key is reported only once the closing brace is reached.
            reader.endObject();
            // Keys are checked in table order and only the first missing one is reported; for
            // example, if both title and owner are absent the error names title.
            if (id == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'id' missing at ")));
            } else if (title == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'title' missing at ")));
            } else if (type == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'type' missing at ")));
            } else if (opened == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'opened' missing at ")));
            } else if (reserved == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'reserved' missing at ")));
            } else if (createDate == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'createDate' missing at ")));
            } else if (imageUrl == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'imageUrl' missing at ")));
            } else if (owner == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'owner' missing at ")));
            } else if (images == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'images' missing at ")));
            } else if (reasonsForm == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'reasonsForm' missing at ")));
            } else if (comments != null) {
                return new Announce(id, title, type, opened, reserved, createDate, imageUrl, text, owner, images, reasonsForm, comments, suitableArchivingReasons, archivingReason);
            } else {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'comments' missing at ")));
            }
        } else {
            // A null reader ends in a NullPointerException from the throw below, whatever the
            // check call does.
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Announce value) throws IOException {
        if (writer == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        }
        // A null value is rejected here; the message points callers to nullSafe() for writing
        // nullable values.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("title");
        this.stringAdapter.toJson(writer, value.getTitle());
        writer.name("type");
        this.stringAdapter.toJson(writer, value.getType());
        writer.name("opened");
        // The primitive getters are boxed because the shared adapters take object types.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getOpened()));
        writer.name("reserved");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getReserved()));
        writer.name("createDate");
        this.longAdapter.toJson(writer, Long.valueOf(value.getCreateDate()));
        writer.name("imageUrl");
        this.stringAdapter.toJson(writer, value.getImageUrl());
        writer.name("text");
        // text, suitableArchivingReasons and archivingReason are handed to their adapters even
        // when null.
        this.nullableStringAdapter.toJson(writer, value.getText());
        writer.name("owner");
        this.ownerAdapter.toJson(writer, value.getOwner());
        writer.name("images");
        this.listOfImageAdapter.toJson(writer, value.getImages());
        writer.name("reasonsForm");
        this.reasonFormAdapter.toJson(writer, value.getReasonsForm());
        writer.name("comments");
        this.listOfCommentAdapter.toJson(writer, value.getComments());
        writer.name("suitableArchivingReasons");
        this.nullableListOfStringAdapter.toJson(writer, value.getSuitableArchivingReasons());
        writer.name("archivingReason");
        this.nullableStringAdapter.toJson(writer, value.getArchivingReason());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label that names the model type.
        return "GeneratedJsonAdapter(Announce)";
    }
}
