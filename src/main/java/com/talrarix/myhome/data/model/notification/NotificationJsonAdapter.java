/*
 * Converts a Notification to and from a JSON object with the keys id, eventDate, readDate,
 * seenDate and notification. The constructor fetches the delegate adapters from Moshi once.
 * fromJson streams the object key by key and dispatches on each key's index in options, then
 * enforces the required fields before calling the Notification constructor. toJson writes all five
 * keys in a fixed order. The nested object is handled by bodyAdapter, and date handling comes from
 * whatever Date adapter the Moshi instance supplies.
 */
package com.talrarix.myhome.data.model.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

import kotlin.collections.SetsKt;

public final class NotificationJsonAdapter extends JsonAdapter<Notification> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<Notification.Body> bodyAdapter;
    /**
     * selectName returns a key's position in this list, so the order here fixes the case numbers 0
     * to 4 in fromJson.
     */
    private final JsonReader.Options options;

    public NotificationJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id", "eventDate", "readDate", "seenDate", "notification");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.dateAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "eventDate");
        // Requested the same way as dateAdapter; the two differ only in how fromJson treats a null
        // result.
        this.nullableDateAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "readDate");
        this.bodyAdapter = moshi.adapter(Notification.Body.class, SetsKt.emptySet(), "body");
    }

    @Override
    public Notification fromJson(JsonReader reader) throws IOException {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // missing.
        String id = null;
        Date eventDate = null;
        Date readDate = null;
        Date seenDate = null;
        Notification.Body notification = null;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here with the current path, while a
                    // missing key is caught after the loop instead. A repeated key simply
                    // overwrites the earlier value.
                    if (id == null) {
                        throw new JsonDataException("Non-null value 'id' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    eventDate = this.dateAdapter.fromJson(reader);
                    if (eventDate == null) {
                        throw new JsonDataException("Non-null value 'eventDate' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    // readDate is the one field allowed to be null or absent.
                    readDate = this.nullableDateAdapter.fromJson(reader);
                    break;
                case 3:
                    seenDate = this.dateAdapter.fromJson(reader);
                    if (seenDate == null) {
                        throw new JsonDataException("Non-null value 'seenDate' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    notification = this.bodyAdapter.fromJson(reader);
                    if (notification == null) {
                        throw new JsonDataException("Non-null value 'body' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }

        reader.endObject();

        if (id == null) {
            throw new JsonDataException("Required property 'id' missing at " + reader.getPath());
        }

        if (eventDate == null) {
            throw new JsonDataException("Required property 'eventDate' missing at " + reader.getPath());
        }

        // Example: an object with id, eventDate and notification but no seenDate reaches this
        // check and throws "Required property 'seenDate' missing".
        if (seenDate == null) {
            throw new JsonDataException("Required property 'seenDate' missing at " + reader.getPath());
        }

        if (notification == null) {
            throw new JsonDataException("Required property 'body' missing at " + reader.getPath());
        }

        Notification result = new Notification(id, eventDate, readDate, seenDate, notification);

        return result;
    }

    @Override
    public void toJson(JsonWriter writer, Notification value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("eventDate");
        this.dateAdapter.toJson(writer, value.getEventDate());
        writer.name("readDate");
        this.nullableDateAdapter.toJson(writer, value.getReadDate());
        writer.name("seenDate");
        this.dateAdapter.toJson(writer, value.getSeenDate());
        writer.name("notification");
        this.bodyAdapter.toJson(writer, value.getBody());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Notification)";
    }
}
