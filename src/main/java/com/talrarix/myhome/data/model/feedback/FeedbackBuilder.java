/*
 * Holds an editable set of feedback fields: id, author, text, overall grade, product, media list,
 * category grade list and a per-type grade map. Plain getters and setters expose these fields.
 * Companion.from seeds a builder from an existing Feedback. FeedbackBuilderJsonAdapter creates
 * instances through the mask constructor, which fills skipped parameters with null or with new
 * empty collections. Product is the one parameter the mask never clears, so any caller of that
 * constructor has to supply it.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.user.User;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * With generateAdapter set, Moshi looks for a class named FeedbackBuilderJsonAdapter in this
 * package and uses it instead of reflecting over the fields.
 */
@JsonClass(generateAdapter = true)
public final class FeedbackBuilder {
    /**
     * Shared factory instance; callers reach the copying logic through Companion.from.
     */
    public static final Companion Companion = new Companion(null);
    private User user;
    private String id;
    private List<Grade> categoryGrades;
    private List<Media> medias;
    private Float globalGrade;
    private String content;
    private FeedbackProduct product;
    /**
     * transient keeps this map out of reflective serialization. The JSON adapter has no option for
     * it either, so a builder parsed from JSON always gets a new empty HashMap here.
     */
    private transient Map<Grade.Type, Float> mapCategoryGrades;

    /**
     * Stores every argument as given, without null checks or copies, so the lists and map stay
     * shared with the caller.
     */
    public FeedbackBuilder(@Json(name = "_id") String id, User user, String content,
                           Float globalGrade, FeedbackProduct product,List<Media> medias,
                           List<Grade> categoryGrades, Map<Grade.Type, Float> mapCategoryGrades) {
        this.id = id;
        this.user = user;
        this.content = content;
        this.globalGrade = globalGrade;
        this.product = product;
        this.medias = medias;
        this.categoryGrades = categoryGrades;
        this.mapCategoryGrades = mapCategoryGrades;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Grade> getCategoryGrades() {
        return categoryGrades;
    }

    public void setCategoryGrades(List<Grade> categoryGrades) {
        this.categoryGrades = categoryGrades;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public Float getGlobalGrade() {
        return globalGrade;
    }

    public void setGlobalGrade(Float globalGrade) {
        this.globalGrade = globalGrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FeedbackProduct getProduct() {
        return product;
    }

    public void setProduct(FeedbackProduct product) {
        this.product = product;
    }

    public Map<Grade.Type, Float> getMapCategoryGrades() {
        return mapCategoryGrades;
    }

    public void setMapCategoryGrades(Map<Grade.Type, Float> mapCategoryGrades) {
        this.mapCategoryGrades = mapCategoryGrades;
    }

    // Each bit set in mask replaces the matching parameter with its default value.
    public FeedbackBuilder(String id, User user, String content, Float globalGrade, FeedbackProduct product,
                           List<Media> medias, List<Grade> categoryGrades, Map<Grade.Type, Float> mapCategoryGrades,
                           int mask, DefaultConstructorMarker marker) {
        // Example: mask 239 (binary 11101111) has every bit set except 0x10. So id, user, content,
        // globalGrade and medias become null, categoryGrades becomes a new ArrayList,
        // mapCategoryGrades becomes a new HashMap, and product passes through. Mask 128 only swaps
        // mapCategoryGrades for a new HashMap. The marker argument only keeps this signature apart
        // from the plain constructor.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : content,
                (mask & 8) != 0 ? null : globalGrade, product, (mask & 0x20) != 0 ? null : medias,
                (mask & 0x40) != 0 ? new ArrayList<>() : categoryGrades,
                (mask & 0x80) != 0 ? new HashMap<>() : mapCategoryGrades);
    }

    /**
     * Factory Feedback builder class
     *
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * @param feedback the feedback to copy
         * @return FeedbackBuilder object
         */
        public final FeedbackBuilder from(Feedback feedback) {
            // Medias are copied into a new ArrayList, so changes to the builder's list leave the
            // feedback's list alone. That copy needs getMedias to be non-null. categoryGrades
            // starts empty, and the map returned by getMapCategoryGrades is stored as is.
            return new FeedbackBuilder(feedback.getId(), feedback.getUser(), feedback.getContent(),
                                        feedback.getGlobalGrade(), feedback.getProduct(),
                                        new ArrayList<>(feedback.getMedias()),
                                        new ArrayList<>(), feedback.getMapCategoryGrades());
        }

        /**
         * The static field calls this with a null marker, which is never read; it just delegates
         * to the private constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker from) {
            this();
        }
    }

}
