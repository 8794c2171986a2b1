/*
 * Reads and writes a Feedback as a JSON object with fourteen keys, using one Moshi adapter per
 * value type, all built in the constructor. fromJson walks the keys in any order and keeps each
 * recognised value in a local. It rejects an explicit null for every key except likeCount and
 * updatedAt. After the object closes, it checks in a fixed order that the twelve required keys
 * were present, unboxes the three numeric ones and calls the Feedback constructor. toJson writes
 * all fourteen keys back in the same order, with id under _id.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.Media;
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
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Keeps no per-call state: every field is final and set once, and fromJson keeps everything it
 * reads in locals.
 */
public final class FeedbackJsonAdapter extends JsonAdapter<Feedback> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<User> userAdapter;

    private final JsonAdapter<Float> floatAdapter;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<Integer> nullableIntAdapter;

    private final JsonAdapter<FeedbackProduct> feedbackProductAdapter;

    private final JsonAdapter<Map<Grade.Type, Float>> mapOfTypeFloatAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;

    private final JsonAdapter<List<User>> mutableListOfUserAdapter;

    private final JsonAdapter<List<Comment>> mutableListOfCommentAdapter;

    private final JsonAdapter<List<Media>> listOfMediaAdapter;

    public FeedbackJsonAdapter(Moshi moshi) {
        super();
        // selectName returns a name's index in this list, from 0 for _id up to 13 for medias. The
        // switch in fromJson depends on this exact order, so adding or moving a name means
        // renumbering the cases.
        this.options = JsonReader.Options.of("_id", "user", "content", "createdAt", "globalGrade", "mediaCount", "likeCount", "commentCount", "product", "mapCategoryGrades", "updatedAt", "likes", "comments", "medias");
        // Shared by _id, content and createdAt, so createdAt stays raw text while updatedAt goes
        // through a Date adapter.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.userAdapter = moshi.adapter(User.class, EmptySet.INSTANCE, "user");
        // Float.TYPE and Integer.TYPE ask Moshi for the primitive float and int adapters used by
        // globalGrade, mediaCount and commentCount. likeCount instead gets the boxed Integer
        // adapter, so it may hold null.
        this.floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "globalGrade");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "mediaCount");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "likeCount");
        this.feedbackProductAdapter = moshi.adapter(FeedbackProduct.class, EmptySet.INSTANCE, "product");
        // Reads the JSON object under mapCategoryGrades into a map keyed by Grade.Type with Float
        // values.
        this.mapOfTypeFloatAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, Grade.Type.class, Float.class), EmptySet.INSTANCE, "mapCategoryGrades");
        // moshi.adapter throws if this Moshi cannot supply an adapter for java.util.Date, so one
        // has to be registered before this adapter is created.
        this.nullableDateAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "updatedAt");
        this.mutableListOfUserAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, User.class), EmptySet.INSTANCE, "likes");
        this.mutableListOfCommentAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Comment.class), EmptySet.INSTANCE, "comments");
        this.listOfMediaAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Media.class), EmptySet.INSTANCE, "medias");
    }

    @Override
    public Feedback fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Every local starts as null. After the loop, a required local that is still null means
        // its key never appeared, because explicit nulls for required keys have already thrown
        // inside the loop.
        String id = null;
        User user = null;
        String content = null;
        String createdAt = null;
        Float globalGrade = null;
        Integer mediaCount = null;
        Integer likeCount = null;
        Integer commentCount = null;
        FeedbackProduct product = null;
        Map<Grade.Type, Float> mapCategoryGrades = null;
        Date updatedAt = null;
        List<User> likes = null;
        List<Comment> comments = null;
        List<Media> medias = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys missing from options are skipped along with their values, so extra fields
                // never make the parse fail.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // For each required key, a JSON null fails at once with a non-null error. A
                    // repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'id' was null at ")));
                    }
                    break;
                case 1:
                    user = (User) this.userAdapter.fromJson(reader);
                    if (user == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'user' was null at ")));
                    }
                    break;
                case 2:
                    content = (String) this.stringAdapter.fromJson(reader);
                    if (content == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'content' was null at ")));
                    }
                    break;
                case 3:
                    createdAt = (String) this.stringAdapter.fromJson(reader);
                    if (createdAt == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'createdAt' was null at ")));
                    }
                    break;
                case 4:
                    // Reads into a temporary so the null check runs before the value is stored in
                    // the outer local.
                    Float parsedGlobalGrade = (Float) this.floatAdapter.fromJson(reader);
                    if (parsedGlobalGrade == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'globalGrade' was null at ")));
                    }
                    globalGrade = parsedGlobalGrade;
                    break;
                case 5:
                    Integer parsedMediaCount = (Integer) this.intAdapter.fromJson(reader);
                    if (parsedMediaCount == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'mediaCount' was null at ")));
                    }
                    mediaCount = parsedMediaCount;
                    break;
                case 6:
                    // likeCount accepts null, and it stays null when the key is absent; no check
                    // follows.
                    likeCount = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 7:
                    Integer parsedCommentCount = (Integer) this.intAdapter.fromJson(reader);
                    if (parsedCommentCount == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'commentCount' was null at ")));
                    }
                    commentCount = parsedCommentCount;
                    break;
                case 8:
                    product = (FeedbackProduct) this.feedbackProductAdapter.fromJson(reader);
                    if (product == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'product' was null at ")));
                    }
                    break;
                case 9:
                    mapCategoryGrades = (Map<Grade.Type, Float>) this.mapOfTypeFloatAdapter.fromJson(reader);
                    if (mapCategoryGrades == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'mapCategoryGrades' was null at ")));
                    }
                    break;
                case 10:
                    // updatedAt is the other optional key: an explicit null or a missing key both
                    // leave it null.
                    updatedAt = (Date) this.nullableDateAdapter.fromJson(reader);
                    break;
                case 11:
                    likes = (List<User>) this.mutableListOfUserAdapter.fromJson(reader);
                    if (likes == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'likes' was null at ")));
                    }
                    break;
                case 12:
                    comments = (List<Comment>) this.mutableListOfCommentAdapter.fromJson(reader);
                    if (comments == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'comments' was null at ")));
                    }
                    break;
                case 13:
                    medias = (List<Media>) this.listOfMediaAdapter.fromJson(reader);
                    if (medias == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'medias' was null at ")));
                    }
                    break;
            }
        }
        // The object has to be closed before the checks, so the reader has moved past it even when
        // a required key then turns out to be missing.
        reader.endObject();
        // Checks run in a fixed order and stop at the first gap. For example, input lacking both
        // user and medias reports only user.
        if (id == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'id' missing at ")));
        } else if (user == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'user' missing at ")));
        } else if (content == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'content' missing at ")));
        } else if (createdAt == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'createdAt' missing at ")));
        } else if (globalGrade == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'globalGrade' missing at ")));
        } else {
           // Unboxing happens only after the null check above, so it cannot throw here. Feedback
           // receives primitive float and int values for globalGrade, mediaCount and commentCount.
           float globalGradeValue = globalGrade;
            if (mediaCount == null) {
                throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'mediaCount' missing at ")));
            } else {
                int mediaCountValue = mediaCount;
                if (commentCount == null) {
                    throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'commentCount' missing at ")));
                } else {
                   int commentCountValue = commentCount;
                    if (product == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'product' missing at ")));
                    } else if (mapCategoryGrades == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'mapCategoryGrades' missing at ")));
                    } else if (likes == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'likes' missing at ")));
                    } else if (comments == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'comments' missing at ")));
                    } else if (medias == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'medias' missing at ")));
                    } else {
                        // Arguments follow the same order as the option names. likeCount and
                        // updatedAt may be null, and the lists and map are passed as read, without
                        // copies.
                        return new Feedback(
                                id,
                                user,
                                content,
                                createdAt,
                                globalGradeValue,
                                mediaCountValue,
                                likeCount, 
                                commentCountValue,
                                product,
                                mapCategoryGrades,
                                updatedAt,
                                likes,
                                comments,
                                medias);
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Feedback value) throws IOException {
        {
            // Writing a null Feedback throws NullPointerException with this message; an adapter
            // wrapped with nullSafe() writes JSON null instead.
            Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
            // Every key is written, including the two optional ones, in option order. Output read
            // back by fromJson therefore passes the required-key checks as long as the getters for
            // required fields return non-null values.
            writer.beginObject();
            writer.name("_id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.name("user");
            this.userAdapter.toJson(writer, value.getUser());
            writer.name("content");
            this.stringAdapter.toJson(writer, value.getContent());
            writer.name("createdAt");
            this.stringAdapter.toJson(writer, value.getCreatedAt());
            writer.name("globalGrade");
            this.floatAdapter.toJson(writer, value.getGlobalGrade());
            writer.name("mediaCount");
            this.intAdapter.toJson(writer, value.getMediaCount());
            writer.name("likeCount");
            // A null likeCount goes through the nullable adapter, which writes JSON null, or drops
            // the key when the writer is not set to serialize nulls.
            this.nullableIntAdapter.toJson(writer, value.getLikeCount());
            writer.name("commentCount");
            this.intAdapter.toJson(writer, value.getCommentCount());
            writer.name("product");
            this.feedbackProductAdapter.toJson(writer, value.getProduct());
            writer.name("mapCategoryGrades");
            // The Grade.Type keys become JSON object names, matching what mapOfTypeFloatAdapter
            // reads back in fromJson.
            this.mapOfTypeFloatAdapter.toJson(writer, value.getMapCategoryGrades());
            writer.name("updatedAt");
            // updatedAt follows the same null handling as likeCount: JSON null, or no key when
            // nulls are not serialized.
            this.nullableDateAdapter.toJson(writer, value.getUpdatedAt());
            writer.name("likes");
            this.mutableListOfUserAdapter.toJson(writer, value.getLikes());
            writer.name("comments");
            this.mutableListOfCommentAdapter.toJson(writer, value.getComments());
            writer.name("medias");
            this.listOfMediaAdapter.toJson(writer, value.getMedias());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Fixed label naming the adapter's target type when the adapter itself is printed.
        return "GeneratedJsonAdapter(Feedback)";
    }
}
