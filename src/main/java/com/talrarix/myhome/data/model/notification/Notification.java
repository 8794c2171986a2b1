/*
 * Holds one notification as an immutable, serializable value: an id, an event date, an optional
 * read date, a seen date and a nested Body. The Body carries the display text, image hints, a type
 * and optional reference ids. Instances are built only through the constructors, normally by
 * NotificationJsonAdapter and Notification_BodyJsonAdapter, and read back through getters; nothing
 * changes after construction. The Moshi annotations map JSON names onto fields: the Body arrives
 * under the key "notification", its text under "body", and the two enums turn wire strings into
 * constants.
 */
package com.talrarix.myhome.data.model.notification;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.Date;

/**
 * With generateAdapter set, Moshi looks up a class named after this one with the JsonAdapter
 * suffix, which is NotificationJsonAdapter, instead of using reflection.
 */
@JsonClass(generateAdapter = true)
public final class Notification implements Serializable {
    private final Date eventDate;
    private final String id;
    private final Body body;
    /**
     * The only date that JSON parsing lets be null or absent; eventDate and seenDate are rejected
     * when missing.
     */
    private final Date readDate;
    private final Date seenDate;

    public final Body getBody() {
        return body;
    }

    /**
     * Performs no null checks, so the non-null guarantees on id, eventDate, seenDate and body hold
     * only for objects built by the adapter.
     */
    public Notification(String id,
                        Date eventDate,
                        Date readDate,
                        Date seenDate,
                        @Json(name = "notification") Body body) {
        this.id = id;
        this.eventDate = eventDate;
        this.readDate = readDate;
        this.seenDate = seenDate;
        this.body = body;
    }

    public final Date getEventDate() {
        return eventDate;
    }

    public final String getId() {
        return id;
    }

    public final Date getReadDate() {
        return readDate;
    }

    public final Date getSeenDate() {
        return seenDate;
    }

    /**
     * Parsed by Notification_BodyJsonAdapter, which requires only content and notificationType;
     * every other field may be null.
     */
    @JsonClass(generateAdapter = true)
    public static final class Body implements Serializable {
        private final ImageType imageType;
        private final String title;
        private final String content;
        private final String imageResource;
        private final NotificationType notificationType;

        private final String feedbackId;
        private final String receiptId;
        private final String commentId;
        private final String redirectUrl;
        private final String offerId;
        private final String commentMessage;
        private final String commentAuthorName;
        private final String userFirstname;
        private final String productLabel;
        private final String buName;

        /**
         * The adapter calls this positionally with mostly String arguments, so reordering
         * parameters would silently swap values in Notification_BodyJsonAdapter.fromJson.
         */
        public Body(String title, @Json(name = "body") String content,
                    ImageType imageType, String imageResource,
                    NotificationType notificationType,
                    String feedbackId, String receiptId, String commentId,
                    String redirectUrl, String offerId, String commentMessage,
                    String commentAuthorName, String userFirstname, String productLabel,
                    String buName) {
            this.title = title;
            this.content = content;
            this.imageType = imageType;
            this.imageResource = imageResource;
            this.notificationType = notificationType;
            this.feedbackId = feedbackId;
            this.receiptId = receiptId;
            this.commentId = commentId;
            this.redirectUrl = redirectUrl;
            this.offerId = offerId;
            this.commentMessage = commentMessage;
            this.commentAuthorName = commentAuthorName;
            this.userFirstname = userFirstname;
            this.productLabel = productLabel;
            this.buName = buName;
        }

        public final String getBuName() {
            return buName;
        }

        public final String getCommentAuthorName() {
            return commentAuthorName;
        }

        public final String getCommentId() {
            return commentId;
        }

        public final String getCommentMessage() {
            return commentMessage;
        }

        public final String getContent() {
            return content;
        }

        public final String getFeedbackId() {
            return feedbackId;
        }

        public final String getImageResource() {
            return imageResource;
        }

        public final ImageType getImageType() {
            return imageType;
        }

        public final NotificationType getNotificationType() {
            return notificationType;
        }

        public final String getOfferId() {
            return offerId;
        }

        public final String getProductLabel() {
            return productLabel;
        }

        public final String getReceiptId() {
            return receiptId;
        }

        public final String getRedirectUrl() {
            return redirectUrl;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUserFirstname() {
            return userFirstname;
        }
    }

    public enum ImageType implements Serializable {
        @Json(name = "user")
        USER,
        @Json(name = "brand")
        BRAND,
        @Json(name = "url")
        URL,
        @Json(name = "")
        NONE,
    }

    /**
     * Required in Body; a JSON string matching none of these names makes Moshi's enum adapter
     * throw JsonDataException, which fails the whole Body and its enclosing Notification.
     */
    public enum NotificationType implements Serializable {
        @Json(name = "comment")
        COMMENT,
        @Json(name = "purchase")
        PURCHASE,
        @Json(name = "like")
        LIKE,
        @Json(name = "discounts")
        DISCOUNTS,
        @Json(name = "common")
        COMMON,
        @Json(name = "zalnebex")
        ZALNEBEX,
    }
}
