/*
 * Converts a Comment to and from a JSON object with the keys roomId, lastPostAddedDate and
 * messages. Each value is handed to an adapter that the Moshi instance supplies in the
 * constructor. toJson writes the three keys in that fixed order. fromJson accepts them in any
 * order and skips unknown keys. It throws JsonDataException if any of the three is an explicit
 * null or is absent.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CommentJsonAdapter extends JsonAdapter<Comment> {
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Comment)";
    }
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these names means reordering the branches there too.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<List<Message>> listOfMessageAdapter;

    public CommentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options a1 =
                JsonReader.Options.of("roomId", "lastPostAddedDate", "messages");
        Intrinsics.checkExpressionValueIsNotNull(a1,
                "JsonReader.Options.of(\"r…stAddedDate\", \"messages\")");
        this.options = a1;
        Class<String> stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(stringType, emptySet, "roomId");
        Intrinsics.checkExpressionValueIsNotNull(adapter,
                "moshi.adapter<String>(St…ons.emptySet(), \"roomId\")");
        this.stringAdapter = adapter;
        // Requested for the primitive long class but held as JsonAdapter<Long>, so fromJson
        // receives a boxed value it can test for null.
        JsonAdapter adapter1 = moshi.adapter(long.class, emptySet,
                "lastPostAddedDate");
        Intrinsics.checkExpressionValueIsNotNull(adapter1,
                "moshi.adapter<Long>(Long…t(), \"lastPostAddedDate\")");
        this.longAdapter = adapter1;
        // Types.newParameterizedType builds the List<Message> type, so Moshi returns an adapter
        // for the whole list and not one for a raw List.
        JsonAdapter adapter2 = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class,
                Message.class), emptySet, "messages");
        Intrinsics.checkExpressionValueIsNotNull(adapter2,
                "moshi.adapter<List<Messa…s.emptySet(), \"messages\")");
        this.listOfMessageAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, Comment value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null Comment throws NullPointerException with this message before beginObject, so
        // nothing is written for it.
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("roomId");
        stringAdapter.toJson(writer, value.getRoomId());
        writer.name("lastPostAddedDate");
        longAdapter.toJson(writer, value.getLastPostAddedDate());
        writer.name("messages");
        listOfMessageAdapter.toJson(writer, value.getMessages());
        writer.endObject();
    }

    @Override
    public Comment fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String roomId = null;
        // Kept boxed so that null can stand for "key not seen yet" until the checks after the
        // loop.
        Long lastPostAddedDate = null;
        List<Message> messages = null;
        while (reader.hasNext()) {
            // Returns 0, 1 or 2 for roomId, lastPostAddedDate or messages, and -1 for any other
            // name; for example {"roomId":"r1","extra":5} gives 0 and then -1. A key that appears
            // twice is read twice, and the later value wins.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        messages = listOfMessageAdapter.fromJson(reader);
                        // An explicit JSON null is rejected here as "was null", which is a
                        // different message from the "missing" error raised after the loop.
                        if (messages == null) {
                            throw new JsonDataException(
                                    "Non-null value 'messages' was null at " + reader.getPath());
                        }

                        continue;
                    }
                    Long it = longAdapter.fromJson(reader);
                    if (it == null) {
                        throw new JsonDataException(
                                "Non-null value 'lastPostAddedDate' was null at " + reader.getPath());
                    }
                    lastPostAddedDate = it;

                    continue;
                }
                roomId = stringAdapter.fromJson(reader);
                if (roomId == null) {
                    throw new JsonDataException(
                            "Non-null value 'roomId' was null at " + reader.getPath());
                }

                continue;
            }
            // When selectName returns -1 it does not consume the name, so both the name and its
            // whole value, including any nested array or object, are skipped to keep the reader on
            // the next key.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // These checks run after endObject, so they only catch keys that never appeared; explicit
        // nulls were already rejected inside the loop.
        if (roomId == null) {
            throw new JsonDataException(
                    "Required property 'roomId' missing at " + reader.getPath());
        }
        if (lastPostAddedDate == null) {
            throw new JsonDataException(
                    "Required property 'lastPostAddedDate' missing at " + reader.getPath());
        }
        // Unboxed because Comment is built with a primitive long; the null check just above means
        // this cannot throw.
        long longValue = lastPostAddedDate;
        if (messages == null) {
            throw new JsonDataException(
                    "Required property 'messages' missing at " + reader.getPath());
        }
        return new Comment(roomId, longValue, messages);
    }
}
