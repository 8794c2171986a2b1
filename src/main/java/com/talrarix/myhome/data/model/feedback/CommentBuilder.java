/*
 * Holds the editable fields of a feedback comment in a mutable object. It can be filled from an
 * existing Comment or read from and written to JSON, with the key "_id" for the id. Companion.from
 * copies a Comment's fields in. user and createdAt stay fixed after construction, while id,
 * content, productFeedbackId and parentCommentId can be changed through setters before the object
 * is serialized.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.user.User;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class CommentBuilder {
    /**
     * Single shared instance through which callers reach the from factory.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String content;
    private final Date createdAt;
    private String id;
    private String parentCommentId;
    private String productFeedbackId;
    private final User user;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Copies only the id, author, creation date, text and the two parent ids. A Comment's
         * other properties, such as its update dates, admin and deleted flags and reply list, are
         * not carried over.
         */
        public final CommentBuilder from(Comment comment) {
            return new CommentBuilder(comment.getId(), comment.getUser(), comment.getCreatedAt(), comment.getContent(), comment.getProductFeedbackId(), comment.getParentCommentId());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CommentBuilder(@Json(name = "_id") String id, User user, Date createdAt, String content, String productFeedbackId, String parentCommentId) {
        this.id = id;
        this.user = user;
        this.createdAt = createdAt;
        this.content = content;
        this.productFeedbackId = productFeedbackId;
        this.parentCommentId = parentCommentId;
    }

    public final String getContent() {
        return this.content;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getParentCommentId() {
        return this.parentCommentId;
    }

    public final String getProductFeedbackId() {
        return this.productFeedbackId;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public final void setProductFeedbackId(String productFeedbackId) {
        this.productFeedbackId = productFeedbackId;
    }

    // Each set bit of mask replaces the matching optional parameter with null.
    public CommentBuilder(String id, User user, Date createdAt, String content, String productFeedbackId, String parentCommentId, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 16 are never tested, so user and productFeedbackId always pass through. For
        // example, mask 45 is 1 + 4 + 8 + 32 and nulls id, createdAt, content and parentCommentId.
        this((mask & 1) != 0 ? null : id, user, (mask & 4) != 0 ? null : createdAt, (mask & 8) != 0 ? null : content, productFeedbackId, (mask & 32) != 0 ? null : parentCommentId);
    }
}
