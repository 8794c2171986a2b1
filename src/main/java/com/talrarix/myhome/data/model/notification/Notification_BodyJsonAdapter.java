/*
 * Converts a Notification.Body to and from a JSON object with fifteen keys, where the JSON key
 * "body" carries the content field. fromJson streams the keys and dispatches on each key's index
 * in options. It rejects a null or missing content or notificationType, then passes all values
 * positionally to the Body constructor. toJson writes all fifteen keys back in the same order.
 * NotificationJsonAdapter reaches this adapter through Moshi when it reads or writes its
 * "notification" value.
 */
package com.talrarix.myhome.data.model.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class Notification_BodyJsonAdapter extends JsonAdapter<Notification.Body> {
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Notification.ImageType> nullableImageTypeAdapter;
    private final JsonAdapter<Notification.NotificationType> notificationTypeAdapter;
    private final JsonReader.Options options;

    public Notification_BodyJsonAdapter(Moshi moshi) {
        // A name's position in this list is its case number in fromJson: "title" is 0, "body" is 1
        // and "buName" is 14, so inserting a name shifts every later case.
        this.options = JsonReader.Options.of("title", "body", "imageType", "imageResource", "notificationType", "feedbackId",
                "receiptId", "commentId", "redirectUrl", "offerId", "commentMessage", "commentAuthorName", "userFirstname", "productLabel", "buName");
        // Both String adapters are requested for String with no qualifiers; the split only marks
        // which fields fromJson lets be null.
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "content");
        this.nullableImageTypeAdapter = moshi.adapter(Notification.ImageType.class, SetsKt.emptySet(), "imageType");
        this.notificationTypeAdapter = moshi.adapter(Notification.NotificationType.class, SetsKt.emptySet(), "notificationType");
    }

    @Override
    public Notification.Body fromJson(JsonReader reader) throws IOException {
        // All locals start null; a null after the loop means the key was absent or, for optional
        // fields, sent as JSON null.
        String title = null;
        String content = null;
        Notification.ImageType imageType = null;
        String imageResource = null;
        Notification.NotificationType notificationType = null;
        String feedbackId = null;
        String receiptId = null;
        String commentId = null;
        String redirectUrl = null;
        String offerId = null;
        String commentMessage = null;
        String commentAuthorName = null;
        String userFirstname = null;
        String productLabel = null;
        String buName = null;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Skipping both name and value keeps the reader aligned on the next key when
                    // the payload has fields this class does not know.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Optional fields accept an explicit JSON null, which overwrites any earlier
                    // value for a repeated key.
                    title = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    // The JSON key is "body" but the value lands in content; an explicit null
                    // fails at once with the current path.
                    content = this.stringAdapter.fromJson(reader);
                    if (content == null) {
                        throw new JsonDataException("Non-null value 'content' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    // A null imageType is kept, but a string that matches no ImageType name makes
                    // the enum adapter throw.
                    imageType = this.nullableImageTypeAdapter.fromJson(reader);
                    break;
                case 3:
                    imageResource = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    // Required: a null here, or its absence checked after the loop, aborts the
                    // whole Body.
                    notificationType = this.notificationTypeAdapter.fromJson(reader);
                    if (notificationType == null) {
                        throw new JsonDataException("Non-null value 'notificationType' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    // Cases 5 to 14 are all optional reference and label strings read the same
                    // way.
                    feedbackId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    receiptId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    commentId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    redirectUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    offerId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    commentMessage = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    commentAuthorName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 12:
                    userFirstname = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 13:
                    productLabel = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 14:
                    buName = this.nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        reader.endObject();

        // Example: {"title":"Hi","notificationType":"like"} has no "body" key, so content is still
        // null here and parsing throws "Required property 'content' missing".
        if (content == null) {
            throw new JsonDataException("Required property 'content' missing at " + reader.getPath());
        }

        if (notificationType == null) {
            throw new JsonDataException("Required property 'notificationType' missing at " + reader.getPath());
        }

        // Arguments are positional and mostly Strings, so they must match the Body constructor's
        // parameter order exactly; a swap would compile and put values in the wrong fields.
        Notification.Body result = new Notification.Body(title, content, imageType, imageResource, notificationType,
                feedbackId, receiptId, commentId, redirectUrl, offerId, commentMessage, commentAuthorName, userFirstname, productLabel, buName);

        return result;
    }

    @Override
    public void toJson(JsonWriter writer, Notification.Body value) throws IOException {
        // Null values are not written here; a caller that needs them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value.getTitle());
        // content goes back out under "body" so that the output parses again through case 1.
        writer.name("body");
        this.stringAdapter.toJson(writer, value.getContent());
        writer.name("imageType");
        this.nullableImageTypeAdapter.toJson(writer, value.getImageType());
        writer.name("imageResource");
        this.nullableStringAdapter.toJson(writer, value.getImageResource());
        writer.name("notificationType");
        this.notificationTypeAdapter.toJson(writer, value.getNotificationType());
        writer.name("feedbackId");
        this.nullableStringAdapter.toJson(writer, value.getFeedbackId());
        writer.name("receiptId");
        this.nullableStringAdapter.toJson(writer, value.getReceiptId());
        writer.name("commentId");
        this.nullableStringAdapter.toJson(writer, value.getCommentId());
        writer.name("redirectUrl");
        this.nullableStringAdapter.toJson(writer, value.getRedirectUrl());
        writer.name("offerId");
        this.nullableStringAdapter.toJson(writer, value.getOfferId());
        writer.name("commentMessage");
        this.nullableStringAdapter.toJson(writer, value.getCommentMessage());
        writer.name("commentAuthorName");
        this.nullableStringAdapter.toJson(writer, value.getCommentAuthorName());
        writer.name("userFirstname");
        this.nullableStringAdapter.toJson(writer, value.getUserFirstname());
        writer.name("productLabel");
        this.nullableStringAdapter.toJson(writer, value.getProductLabel());
        writer.name("buName");
        this.nullableStringAdapter.toJson(writer, value.getBuName());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Notification.Body)";
    }
}
