/*
 * Converts CommentBuilder objects to and from JSON with Moshi. Reading walks the object's keys
 * once, matching each against a fixed options table by index and skipping unknown keys. A null or
 * missing user or productFeedbackId is rejected. For the four nullable fields it records whether
 * each key was seen, then fills the unseen ones from a default instance built with a bit mask.
 * Writing emits all six keys in a fixed order through the same per-type adapters.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.user.User;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommentBuilderJsonAdapter extends JsonAdapter<CommentBuilder> {
    /**
     * The position of each name here is the index selectName returns, so the order must match
     * cases 0 to 5 in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("_id", "user", "createdAt", "content", "productFeedbackId", "parentCommentId");
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<User> userAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    /**
     * Used only for productFeedbackId, whose reads fromJson checks for null; the other string
     * fields go through nullableStringAdapter.
     */
    private final JsonAdapter<String> stringAdapter;

    public CommentBuilderJsonAdapter(Moshi moshi) {
        // No qualifier annotations are requested, so Moshi supplies its plain adapter for each
        // type.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.userAdapter = moshi.adapter(User.class, emptySet, "user");
        this.nullableDateAdapter = moshi.adapter(Date.class, emptySet, "createdAt");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "productFeedbackId");
    }

    @Override
    public CommentBuilder fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String id = null;
        // The ...Set flags separate a key that is absent from one present with an explicit null,
        // since both leave the value variable null.
        boolean idSet = false;
        String parentCommentId = null;
        String content = null;
        Date createdAt = null;
        User user = null;
        String productFeedbackId = null;
        boolean createdAtSet = false;
        boolean contentSet = false;
        boolean parentCommentIdSet = false;
        while (true) {
            if (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are consumed together with their values so the reader stays
                        // positioned on the next name.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        id = this.nullableStringAdapter.fromJson(jsonReader);
                        idSet = true;
                        break;
                    case 1:
                        user = this.userAdapter.fromJson(jsonReader);
                        // An explicit JSON null for user fails at once, with the reader's current
                        // path in the message.
                        if (user == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'user' was null at ")));
                        }
                        break;
                    case 2:
                        createdAt = this.nullableDateAdapter.fromJson(jsonReader);
                        createdAtSet = true;
                        break;
                    case 3:
                        content = this.nullableStringAdapter.fromJson(jsonReader);
                        contentSet = true;
                        break;
                    case 4:
                        productFeedbackId = this.stringAdapter.fromJson(jsonReader);
                        if (productFeedbackId == null) {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'productFeedbackId' was null at ")));
                        }
                        break;
                    case 5:
                        parentCommentId = this.nullableStringAdapter.fromJson(jsonReader);
                        parentCommentIdSet = true;
                        break;
                    default:
                        break;
                }
            } else {
                jsonReader.endObject();
                // Checked after endObject so that a user key missing entirely is caught, not only
                // one that was null.
                if (user == null) {
                    throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'user' missing at ")));
                }
                if (productFeedbackId != null) {
                    // Supplies the default values for properties absent from the JSON
                    CommentBuilder commentBuilder = new CommentBuilder((String) null, user, (Date) null, (String) null, productFeedbackId, (String) null, 45, (DefaultConstructorMarker) null);
                    // Each default getter returns null here because mask 45 nulls exactly these
                    // four fields. For example, JSON lacking content and JSON with content set to
                    // null both give a null content.
                    return new CommentBuilder(idSet ? id : commentBuilder.getId(), user, createdAtSet ? createdAt : commentBuilder.getCreatedAt(), contentSet ? content : commentBuilder.getContent(), productFeedbackId, parentCommentIdSet ? parentCommentId : commentBuilder.getParentCommentId());
                }
                throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'productFeedbackId' missing at ")));
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CommentBuilder commentBuilder) throws IOException {
        // A null value throws NullPointerException with this message instead of writing JSON null.
        Objects.requireNonNull(commentBuilder, "value was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("_id");
        this.nullableStringAdapter.toJson(jsonWriter, commentBuilder.getId());
        jsonWriter.name("user");
        this.userAdapter.toJson(jsonWriter, commentBuilder.getUser());
        jsonWriter.name("createdAt");
        this.nullableDateAdapter.toJson(jsonWriter, commentBuilder.getCreatedAt());
        jsonWriter.name("content");
        this.nullableStringAdapter.toJson(jsonWriter, commentBuilder.getContent());
        jsonWriter.name("productFeedbackId");
        this.stringAdapter.toJson(jsonWriter, commentBuilder.getProductFeedbackId());
        jsonWriter.name("parentCommentId");
        this.nullableStringAdapter.toJson(jsonWriter, commentBuilder.getParentCommentId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Label returned when the adapter is printed.
        return "GeneratedJsonAdapter(CommentBuilder)";
    }
}
