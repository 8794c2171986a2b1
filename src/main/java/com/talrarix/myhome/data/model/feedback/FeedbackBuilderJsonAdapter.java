/*
 * Converts a FeedbackBuilder to and from a JSON object with the keys _id, user, content,
 * globalGrade, product, medias and categoryGrades. Each value goes through a Moshi adapter built
 * once in the constructor. fromJson accepts the keys in any order and skips unknown ones. It then
 * rebuilds the object through the mask constructor, so absent keys take the builder's default
 * values. product is required and non-null, categoryGrades may be absent but not null, and
 * mapCategoryGrades is never read or written.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps no per-call state: all fields are final and set in the constructor, and fromJson works
 * only on locals.
 */
public final class FeedbackBuilderJsonAdapter extends JsonAdapter<FeedbackBuilder> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<User> nullableUserAdapter;

    private final JsonAdapter<Float> nullableFloatAdapter;

    private final JsonAdapter<FeedbackProduct> feedbackProductAdapter;

    private final JsonAdapter<List<Media>> nullableListOfNullableMediaAdapter;

    private final JsonAdapter<List<Grade>> listOfGradeAdapter;

    @SuppressWarnings("unchecked")
    public FeedbackBuilderJsonAdapter(Moshi moshi) {
        super();
        // selectName in fromJson returns a name's index in this list as its case number (0 for _id
        // up to 6 for categoryGrades), so reordering the list means renumbering the switch.
        this.options = JsonReader.Options.of("_id", "user", "content", "globalGrade", "product", "medias", "categoryGrades");
        // The same String adapter serves both _id and content.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"id");
        this.nullableUserAdapter = moshi.adapter(User.class, EmptySet.INSTANCE,"user");
        this.nullableFloatAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "globalGrade");
        this.feedbackProductAdapter = moshi.adapter(FeedbackProduct.class, EmptySet.INSTANCE, "product");
        this.nullableListOfNullableMediaAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Media.class), EmptySet.INSTANCE, "medias");
        this.listOfGradeAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Grade.class), EmptySet.INSTANCE, "categoryGrades");
    }

    @Override
    public FeedbackBuilder fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // For the nullable fields, each $set flag tells an explicit JSON null apart from a missing
        // key. Both cases currently end in null, because the defaults instance also holds null for
        // these fields.
        boolean id$set = false;
        String id = null;
        boolean user$set = false;
        User user = null;
        boolean content$set = false;
        String content = null;
        boolean globalGrade$set = false;
        Float globalGrade = null;
        FeedbackProduct product = null;
        boolean medias$set = false;
        List<Media> medias = null;
        List<Grade> categoryGrades = null;
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; skipping both the name and its
            // value lets the loop move on to the next key.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = (String) this.nullableStringAdapter.fromJson(reader);
                    id$set = true;
                    break;
                case 1:
                    user = (User) this.nullableUserAdapter.fromJson(reader);
                    user$set = true;
                    break;
                case 2:
                    content = (String) this.nullableStringAdapter.fromJson(reader);
                    content$set = true;
                    break;
                case 3:
                    globalGrade = (Float) this.nullableFloatAdapter.fromJson(reader);
                    globalGrade$set = true;
                    break;
                case 4:
                    // product and categoryGrades have no $set flag. An explicit null fails at
                    // once, so a non-null value after the loop shows the key was present.
                    product = (FeedbackProduct) this.feedbackProductAdapter.fromJson(reader);
                    if (product == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'product' was null at ")));
                    }
                    break;
                case 5:
                    medias = (List<Media>) this.nullableListOfNullableMediaAdapter.fromJson(reader);
                    medias$set = true;
                    break;
                case 6:
                    categoryGrades = (List<Grade>) this.listOfGradeAdapter.fromJson(reader);
                    if (categoryGrades == null) {
                        throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Non-null value 'categoryGrades' was null at ")));
                    }
                    break;
            }
        }
        reader.endObject();
        // Properties that were not read take their values from a defaults instance.
        FeedbackBuilder result;
        // A missing product fails here, before any object is built, because the defaults
        // constructor passes product through unchanged and cannot supply one.
        if (product == null) {
            throw new JsonDataException(JsonErrors.build(reader, JsonErrors.builder("Required property 'product' missing at ")));
        } else {
            // Mask 239 clears every parameter except product. For example, input holding only a
            // product yields null id, user, content, globalGrade and medias, an empty ArrayList
            // for categoryGrades, and that product.
            FeedbackBuilder defaults = new FeedbackBuilder((String) null, (User) null, (String) null, (Float) null, product, (List) null, (List) null, (Map) null, 239, (DefaultConstructorMarker) null);
            // Each argument is the value read from JSON if its key appeared, otherwise the
            // default. Mask 128 then replaces the null map argument with a new HashMap.
            result = new FeedbackBuilder(
                    id$set ?  id : defaults.getId(),
                    user$set ? user : defaults.getUser(),
                    content$set ? content : defaults.getContent(),
                    globalGrade$set ? globalGrade : defaults.getGlobalGrade(),
                    product,
                    medias$set ? medias : defaults.getMedias(),
                    categoryGrades != null ? categoryGrades : defaults.getCategoryGrades(),
                    null, 128, null);
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, FeedbackBuilder value) throws IOException {
        {
            // Writing a null builder throws NullPointerException here; an adapter wrapped with
            // nullSafe() writes JSON null instead.
            Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
            // Keys are written in option order, with id under _id. mapCategoryGrades is left out,
            // so a write followed by a read resets it to an empty map.
            writer.beginObject();
            writer.name("_id");
            this.nullableStringAdapter.toJson(writer, value.getId());
            writer.name("user");
            this.nullableUserAdapter.toJson(writer, value.getUser());
            writer.name("content");
            this.nullableStringAdapter.toJson(writer, value.getContent());
            writer.name("globalGrade");
            this.nullableFloatAdapter.toJson(writer, value.getGlobalGrade());
            writer.name("product");
            this.feedbackProductAdapter.toJson(writer, value.getProduct());
            writer.name("medias");
            this.nullableListOfNullableMediaAdapter.toJson(writer, value.getMedias());
            writer.name("categoryGrades");
            this.listOfGradeAdapter.toJson(writer, value.getCategoryGrades());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Fixed label naming the handled type when the adapter itself is printed.
        return "GeneratedJsonAdapter(FeedbackBuilder)";
    }
}
