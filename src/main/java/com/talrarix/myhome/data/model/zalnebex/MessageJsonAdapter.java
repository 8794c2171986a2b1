/*
 * Converts a Message to and from a JSON object with the keys id, sender, message and createdDate.
 * id and message share one String adapter, sender is read and written by a Sender adapter that
 * Moshi supplies, and createdDate uses an adapter for primitive long. fromJson accepts the keys in
 * any order and skips unknown ones. It throws JsonDataException if any of the four is null or
 * absent.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class MessageJsonAdapter extends JsonAdapter<Message> {

    /**
     * Index 0 is id, 1 is sender, 2 is message and 3 is createdDate. The branches in fromJson
     * follow this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Sender> senderAdapter;

    private final JsonAdapter<Long> longAdapter;

    public MessageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options a1 =
                JsonReader.Options.of("id", "sender", "message",
                        "createdDate");
        Intrinsics.checkExpressionValueIsNotNull(a1,
                "JsonReader.Options.of(\"i…\"message\", \"createdDate\")");
        this.options = a1;
        Class<String> stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(stringType, emptySet, "id");
        Intrinsics.checkExpressionValueIsNotNull(adapter,
                "moshi.adapter<String>(St…ections.emptySet(), \"id\")");
        this.stringAdapter = adapter;
        // The Sender adapter is looked up from the same Moshi instance, so the sender value is
        // handled by whatever adapter that instance has for Sender.
        JsonAdapter adapter1 = moshi.adapter(Sender.class, emptySet, "sender");
        Intrinsics.checkExpressionValueIsNotNull(adapter1,
                "moshi.adapter<Sender>(Se…ons.emptySet(), \"sender\")");
        this.senderAdapter = adapter1;
        JsonAdapter adapter2 = moshi.adapter(long.class, emptySet, "createdDate");
        Intrinsics.checkExpressionValueIsNotNull(adapter2,
                "moshi.adapter<Long>(Long…mptySet(), \"createdDate\")");
        this.longAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, Message value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null Message throws NullPointerException with this message before the object is
        // opened.
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("sender");
        senderAdapter.toJson(writer, value.getSender());
        writer.name("message");
        stringAdapter.toJson(writer, value.getMessage());
        writer.name("createdDate");
        longAdapter.toJson(writer, value.getCreatedDate());
        writer.endObject();
    }

    @Override
    public Message fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String id = null;
        Sender sender = null;
        String message = null;
        // Boxed Long so that null marks "not yet read" until the final check.
        Long createdDate = null;
        while (reader.hasNext()) {
            // For example, {"createdDate":17,"id":"m1","sender":{},"message":"hi"} gives 3, 0, 1,
            // 2. Each index fills its own local regardless of key order.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue;
                            }
                            Long it = longAdapter.fromJson(reader);
                            if (it == null) {
                                throw new JsonDataException(
                                        "Non-null value 'createdDate' was null at " + reader.getPath());
                            }
                            createdDate = it;
                            continue;
                        }
                        message = stringAdapter.fromJson(reader);
                        if (message == null) {
                            throw new JsonDataException(
                                    "Non-null value 'message' was null at " + reader.getPath());
                        }
                        continue;
                    }
                    // senderAdapter reads the whole nested value, so the reader is left at the
                    // next key of this object. A JSON null for sender is rejected just below.
                    sender = senderAdapter.fromJson(reader);
                    if (sender == null) {
                        throw new JsonDataException(
                                "Non-null value 'sender' was null at " + reader.getPath());
                    }
                    continue;
                }
                id = stringAdapter.fromJson(reader);
                if (id == null) {
                    throw new JsonDataException(
                            "Non-null value 'id' was null at " + reader.getPath());
                }
                continue;
            }
            // A name that matches none of the four options is not consumed by selectName, so it
            // and its value are skipped here.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Required keys are checked in the order id, sender, message, so the first absent one is
        // the one reported.
        if (id == null) {
            throw new JsonDataException(
                    "Required property 'id' missing at " + reader.getPath());
        }
        if (sender == null) {
            throw new JsonDataException(
                    "Required property 'sender' missing at " + reader.getPath());
        }
        if (message == null) {
            throw new JsonDataException(
                    "Required property 'message' missing at " + reader.getPath());
        }
        // Reached only after id, sender and message have all been found. The Message is built if
        // createdDate is also present; otherwise the exception names createdDate.
        if (createdDate != null) {
            return new Message(id, sender, message, createdDate);
        }
        throw new JsonDataException(
                "Required property 'createdDate' missing at " + reader.getPath());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Message)";
    }
}
