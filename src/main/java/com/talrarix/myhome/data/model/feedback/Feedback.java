/*
 * Holds one product feedback entry as an immutable value: its author, text, creation and update
 * dates, overall and per-category grades, likes, comments and media. Moshi maps it with "_id" for
 * the id, and Android can pass it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and form. The nullable
 * likeCount is preceded by a presence flag, and each collection is preceded by its size. Helper
 * methods parse the string creation date, check whether a user ldap appears among the likes, and
 * compare the author's ldap with a given user's.
 */
package com.talrarix.myhome.data.model.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.data.model.user.User;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import app.core.common.helper.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Feedback implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild Feedback objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    private final List<Comment> comments;
    private final String content;
    /**
     * Kept as the raw string; getDateCreatedAt parses it on demand.
     */
    private final String createdAt;
    private final float globalGrade;
    private final String id;
    private final Integer likeCount;
    private final int commentCount;
    private final FeedbackProduct product;
    /**
     * Per-category grades keyed by Grade.Type, parcelled as enum-name and float pairs.
     */
    private final Map<Grade.Type, Float> mapCategoryGrades;
    private final Date updatedAt;
    private final List<User> likes;
    private final List<Media> medias;

    private final int mediaCount;
    private final User user;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            User user = (User) parcel.readParcelable(Feedback.class.getClassLoader());
            String content = parcel.readString();
            String createdAt = parcel.readString();
            float globalGrade = parcel.readFloat();
            int mediaCount = parcel.readInt();
            Integer likeCount = null;
            // A leading 0 means likeCount was null; 1 is followed by the actual count.
            if (parcel.readInt() != 0) {
                likeCount = Integer.valueOf(parcel.readInt());
            }
            int commentCount = parcel.readInt();
            FeedbackProduct feedbackProduct = (FeedbackProduct) parcel.readSerializable();
            int gradeCount = parcel.readInt();
            // LinkedHashMap keeps entries in the parcelled order, which is the iteration order of
            // the map that was written.
            LinkedHashMap<Grade.Type, Float> mapCategoryGrades = new LinkedHashMap<>(gradeCount);
            while (gradeCount != 0) {
                // Enum.valueOf turns the written name back into a Grade.Type and throws
                // IllegalArgumentException if that name is not a constant.
                mapCategoryGrades.put(Enum.valueOf(Grade.Type.class, parcel.readString()), Float.valueOf(parcel.readFloat()));
                gradeCount--;
            }
            Date updatedAt = (Date) parcel.readSerializable();
            int likesSize = parcel.readInt();
            ArrayList<User> likes = new ArrayList<>(likesSize);
            while (likesSize != 0) {
                likes.add((User) parcel.readParcelable(Feedback.class.getClassLoader()));
                likesSize--;
            }
            int commentsSize = parcel.readInt();
            ArrayList<Comment> comments = new ArrayList<>(commentsSize);
            while (commentsSize != 0) {
                // Comments are read with Comment.CREATOR directly because writeToParcel writes
                // them through comment.writeToParcel without a class name. user and likes differ:
                // they go through writeParcelable and readParcelable.
                comments.add((Comment) Comment.CREATOR.createFromParcel(parcel));
                commentsSize--;
            }
            int mediasSize = parcel.readInt();
            ArrayList<Media> medias = new ArrayList<>(mediasSize);
            while (mediasSize != 0) {
                medias.add((Media) parcel.readSerializable());
                mediasSize--;
            }
            return new Feedback(id, user, content, createdAt, globalGrade, mediaCount, likeCount, commentCount, feedbackProduct, mapCategoryGrades, updatedAt, likes, comments, medias);
        }

        @Override
        public final Object[] newArray(int size) {
            // Android uses this to allocate typed arrays when unparcelling arrays of Feedback.
            return new Feedback[size];
        }
    }

    public Feedback(@Json(name = "_id") String id, User user, String content, String createdAt, float globalGrade, int mediaCount, Integer likeCount, int commentCount, FeedbackProduct product, Map<Grade.Type, Float> mapCategoryGrades, Date updatedAt, List<User> likes, List<Comment> comments, List<Media> medias) {
        this.id = id;
        this.user = user;
        this.content = content;
        this.createdAt = createdAt;
        this.globalGrade = globalGrade;
        this.mediaCount = mediaCount;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.product = product;
        this.mapCategoryGrades = mapCategoryGrades;
        this.updatedAt = updatedAt;
        this.likes = likes;
        this.comments = comments;
        this.medias = medias;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final List<Comment> getComments() {
        return this.comments;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    // Falls back to the current date when createdAt cannot be parsed
    public final Date getDateCreatedAt() {
        // The string is parsed on every call, so an unparsable value yields a different current
        // time on each call.
        String timezoneDate = this.createdAt;
        Date date;
        try {
            date = DateUtils.timezoneDateFormat.parse(timezoneDate);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    public final float getGlobalGrade() {
        return this.globalGrade;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    public final List<User> getLikes() {
        return this.likes;
    }

    public final Map<Grade.Type, Float> getMapCategoryGrades() {
        return this.mapCategoryGrades;
    }

    public final int getMediaCount() {
        return this.mediaCount;
    }

    public final List<Media> getMedias() {
        return this.medias;
    }

    public final FeedbackProduct getProduct() {
        return this.product;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * Returns false at once for a null or empty ldap or an empty likes list. Otherwise it scans
     * likes in order and stops at the first user whose ldap equals the argument. For example, ldap
     * "abc" with likes holding ldaps "xyz" and "abc" returns true on the second entry.
     */
    public final boolean hasLiked(String ldap) {
        User likedUser;
        boolean liked = false;
        if (!(ldap == null || ldap.length() == 0) && (!this.likes.isEmpty())) {
            Iterator<User> iterator = this.likes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    likedUser = null;
                    break;
                }
                likedUser = iterator.next();
                if (Intrinsics.areEqual(likedUser.getLdap(), ldap)) {
                    break;
                }
            }
            if (likedUser != null) {
                liked = true;
            }
        }
        return liked;
    }

    public final boolean isFromUser(User user) {
        // Compares ldaps with the null-safe Intrinsics.areEqual. A null user becomes a null ldap,
        // which matches only when the author's ldap is also null.
        return Intrinsics.areEqual(user != null ? user.getLdap() : null, this.user.getLdap());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.user, flags);
        parcel.writeString(this.content);
        parcel.writeString(this.createdAt);
        parcel.writeFloat(this.globalGrade);
        parcel.writeInt(this.mediaCount);
        Integer likeCount = this.likeCount;
        if (likeCount != null) {
            // Presence flag that createFromParcel reads before deciding whether a count follows.
            parcel.writeInt(1);
            parcel.writeInt(likeCount.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.commentCount);
        parcel.writeSerializable(this.product);
        Map<Grade.Type, Float> mapCategoryGrades = this.mapCategoryGrades;
        // The size goes first so the reader knows how many name and grade pairs follow; an empty
        // map writes just 0.
        parcel.writeInt(mapCategoryGrades.size());
        Iterator<Map.Entry<Grade.Type, Float>> iterator = mapCategoryGrades.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Grade.Type, Float> entry = iterator.next();
            parcel.writeString(entry.getKey().name());
            parcel.writeFloat(entry.getValue().floatValue());
        }
        parcel.writeSerializable(this.updatedAt);
        Collection<User> likes = this.likes;
        parcel.writeInt(likes.size());
        for (User like : likes) {
            parcel.writeParcelable(like, flags);
        }
        Collection<Comment> comments = this.comments;
        parcel.writeInt(comments.size());
        for (Comment comment : comments) {
            // Written inline without a type header, matching the direct Comment.CREATOR call on
            // the reading side.
            comment.writeToParcel(parcel, 0);
        }
        Collection<Media> medias = this.medias;
        parcel.writeInt(medias.size());
        for (Media media : medias) {
            parcel.writeSerializable(media);
        }
    }
}
