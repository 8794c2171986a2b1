/*
 * Converts Comment objects, including their nested replies, to and from JSON with Moshi. Reading
 * takes each key through an eleven-entry options table and skips unknown keys. id, user, createdAt
 * and productFeedbackId must be present and non-null, and a null for any of them fails at that
 * key. The other seven fields simply stay null when absent. The replies list goes through a
 * List<Comment> adapter, so each nested comment is converted as a Comment again, and writing emits
 * all eleven keys in a fixed order.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.user.User;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class CommentJsonAdapter extends JsonAdapter<Comment> {
    /**
     * The index in this table equals the case number in fromJson, from 0 for "_id" to 10 for
     * "parentCommentId", so inserting a name means renumbering the cases.
     */
    private final JsonReader.Options options = JsonReader.Options.of("_id", "user", "createdAt", "updatedAt", "editedAt", "content", "productFeedbackId", "comments", "isFromAdmin", "isDeleted", "parentCommentId");
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<Comment>> nullableListOfCommentAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    /**
     * Backs the required id and productFeedbackId; nullableStringAdapter serves content and
     * parentCommentId.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<User> userAdapter;
    /**
     * Shared by isFromAdmin and isDeleted, both nullable Boolean fields.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public CommentJsonAdapter(Moshi moshi) {
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.userAdapter = moshi.adapter(User.class, emptySet, "user");
        // createdAt uses this adapter and must be non-null, while updatedAt and editedAt share
        // nullableDateAdapter and may be null.
        this.dateAdapter = moshi.adapter(Date.class, emptySet, "createdAt");
        this.nullableDateAdapter = moshi.adapter(Date.class, emptySet, "updatedAt");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "content");
        // Types.newParameterizedType builds the List<Comment> type so Moshi can supply a list
        // adapter whose elements are Comment objects.
        this.nullableListOfCommentAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Comment.class), emptySet, "comments");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "isFromAdmin");
    }

    @Override
    public Comment fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String id = null;
        User user = null;
        Date createdAt = null;
        Date updatedAt = null;
        Date editedAt = null;
        String content = null;
        String productFeedbackId = null;
        List<Comment> comments = null;
        Boolean isFromAdmin = null;
        Boolean isDeleted = null;
        String parentCommentId = null;
        while (true) {
            if (jsonReader.hasNext()) {
                // selectName returns -1 for an unknown key and otherwise an index from 0 to 10, so
                // every result has a case here.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A null value for a required key fails immediately, before the remaining
                        // keys are read. The same pattern guards user, createdAt and
                        // productFeedbackId.
                        String readId = this.stringAdapter.fromJson(jsonReader);
                        if (readId != null) {
                            id = readId;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'id' was null at ")));
                        }
                    case 1:
                        User readUser = this.userAdapter.fromJson(jsonReader);
                        if (readUser != null) {
                            user = readUser;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'user' was null at ")));
                        }
                    case 2:
                        Date readCreatedAt = this.dateAdapter.fromJson(jsonReader);
                        if (readCreatedAt != null) {
                            createdAt = readCreatedAt;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'createdAt' was null at ")));
                        }
                    case 3:
                        // Nullable fields accept JSON null and, if the key is absent, keep their
                        // initial null.
                        updatedAt = this.nullableDateAdapter.fromJson(jsonReader);
                        break;
                    case 4:
                        editedAt = this.nullableDateAdapter.fromJson(jsonReader);
                        break;
                    case 5:
                        content = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 6:
                        String readProductFeedbackId = this.stringAdapter.fromJson(jsonReader);
                        if (readProductFeedbackId != null) {
                            productFeedbackId = readProductFeedbackId;
                            break;
                        } else {
                            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Non-null value 'productFeedbackId' was null at ")));
                        }
                    case 7:
                        // Nested replies are parsed here; a null or missing list stays null rather
                        // than becoming empty.
                        comments = this.nullableListOfCommentAdapter.fromJson(jsonReader);
                        break;
                    case 8:
                        isFromAdmin = this.nullableBooleanAdapter.fromJson(jsonReader);
                        break;
                    case 9:
                        isDeleted = this.nullableBooleanAdapter.fromJson(jsonReader);
                        break;
                    case 10:
                        parentCommentId = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                }
            } else {
                jsonReader.endObject();
                // Required keys are checked in the order id, user, createdAt, productFeedbackId,
                // and only the first missing one is reported. For example, an object lacking both
                // user and createdAt fails with the 'user' message.
                if (id == null) {
                    throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'id' missing at ")));
                } else if (user == null) {
                    throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'user' missing at ")));
                } else if (createdAt == null) {
                    throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'createdAt' missing at ")));
                } else if (productFeedbackId != null) {
                    return new Comment(id, user, createdAt, updatedAt, editedAt, content, productFeedbackId, comments, isFromAdmin, isDeleted, parentCommentId);
                } else {
                    throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.message("Required property 'productFeedbackId' missing at ")));
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Comment comment) throws IOException {
        // Writing a null Comment throws NullPointerException with this message rather than
        // emitting JSON null.
        Objects.requireNonNull(comment, "value was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("_id");
        // The four required fields are written through the non-null adapters, matching the checks
        // made on reading.
        this.stringAdapter.toJson(jsonWriter, comment.getId());
        jsonWriter.name("user");
        this.userAdapter.toJson(jsonWriter, comment.getUser());
        jsonWriter.name("createdAt");
        this.dateAdapter.toJson(jsonWriter, comment.getCreatedAt());
        jsonWriter.name("updatedAt");
        this.nullableDateAdapter.toJson(jsonWriter, comment.getUpdatedAt());
        jsonWriter.name("editedAt");
        this.nullableDateAdapter.toJson(jsonWriter, comment.getEditedAt());
        jsonWriter.name("content");
        this.nullableStringAdapter.toJson(jsonWriter, comment.getContent());
        jsonWriter.name("productFeedbackId");
        this.stringAdapter.toJson(jsonWriter, comment.getProductFeedbackId());
        jsonWriter.name("comments");
        // Replies are written recursively through the list adapter, and a null list is passed on
        // as null.
        this.nullableListOfCommentAdapter.toJson(jsonWriter, comment.getComments());
        jsonWriter.name("isFromAdmin");
        this.nullableBooleanAdapter.toJson(jsonWriter, comment.isFromAdmin());
        jsonWriter.name("isDeleted");
        this.nullableBooleanAdapter.toJson(jsonWriter, comment.isDeleted());
        jsonWriter.name("parentCommentId");
        this.nullableStringAdapter.toJson(jsonWriter, comment.getParentCommentId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Label returned when the adapter is printed.
        return "GeneratedJsonAdapter(Comment)";
    }
}
