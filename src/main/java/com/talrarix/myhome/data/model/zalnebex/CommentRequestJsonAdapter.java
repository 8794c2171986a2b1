/*
 * Converts a CommentRequest to and from a JSON object with the keys roomId and content. content is
 * required: fromJson throws JsonDataException if it is absent or null. roomId is optional: a JSON
 * null or an absent key leaves it null. toJson passes both values, including a null roomId, to
 * their String adapters in the order roomId, content.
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

public final class CommentRequestJsonAdapter extends JsonAdapter<CommentRequest> {
    private final JsonReader.Options options;

    /**
     * Both adapters are obtained for String.class with no qualifiers. The only difference in how
     * they treat null comes from fromJson, which checks content for null but not roomId.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<String> stringAdapter;

    public CommentRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options a1 =
                JsonReader.Options.of("roomId", "content");
        Intrinsics.checkExpressionValueIsNotNull(a1,
                "JsonReader.Options.of(\"roomId\", \"content\")");
        this.options = a1;
        Class<String> stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(stringType, emptySet, "roomId");
        Intrinsics.checkExpressionValueIsNotNull(adapter,
                "moshi.adapter<String?>(S…ons.emptySet(), \"roomId\")");
        this.nullableStringAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(String.class, emptySet, "content");
        Intrinsics.checkExpressionValueIsNotNull(adapter1,
                "moshi.adapter<String>(St…ns.emptySet(), \"content\")");
        this.stringAdapter = adapter1;
    }

    @Override
    public void toJson(JsonWriter writer, CommentRequest value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("roomId");
        nullableStringAdapter.toJson(writer, value.getRoomId());
        writer.name("content");
        stringAdapter.toJson(writer, value.getContent());
        writer.endObject();
    }

    @Override
    public CommentRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String roomId = null;
        String content = null;
        while (reader.hasNext()) {
            // Returns 0 for roomId, 1 for content, and -1 for any other name, which is then
            // skipped together with its value.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    content = stringAdapter.fromJson(reader);
                    if (content == null) {
                        throw new JsonDataException(
                                "Non-null value 'content' was null at " + reader.getPath());
                    }
                    continue;
                }
                // No null check here, so a JSON null gives the same result as an absent key: the
                // constructor receives a null roomId.
                roomId = nullableStringAdapter.fromJson(reader);
                continue;
            }
            // The unmatched name is not consumed by selectName, so it has to be skipped before its
            // value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Only content is required. For example, {"roomId":"r1"} throws "Required property
        // 'content' missing", while {"content":"hi"} builds a CommentRequest with a null roomId
        // and "hi".
        if (content == null) {
            throw new JsonDataException(
                    "Required property 'content' missing at " + reader.getPath());
        }
        return new CommentRequest(roomId, content);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CommentRequest)";
    }
}
