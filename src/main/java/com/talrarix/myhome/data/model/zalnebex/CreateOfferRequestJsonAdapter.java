/*
 * Converts a CreateOfferRequest to and from a JSON object with three string keys: type, title and
 * text. Because every value is a String, one adapter from Moshi serves all of them. fromJson
 * accepts the keys in any order and skips unknown ones. It throws JsonDataException if any of the
 * three is null or absent. toJson writes them in the fixed order type, title, text.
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

public final class CreateOfferRequestJsonAdapter extends JsonAdapter<CreateOfferRequest> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public CreateOfferRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // The order of these names fixes the indices used in fromJson: type is 0, title is 1, text
        // is 2.
        JsonReader.Options a1 =
                JsonReader.Options.of("type", "title", "text");
        Intrinsics.checkExpressionValueIsNotNull(a1,
                "JsonReader.Options.of(\"type\", \"title\", \"text\")");
        this.options = a1;
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
        Intrinsics.checkExpressionValueIsNotNull(adapter,
                "moshi.adapter<String>(St…tions.emptySet(), \"type\")");
        this.stringAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, CreateOfferRequest value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null request throws NullPointerException with this message before any JSON is written.
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("type");
        stringAdapter.toJson(writer, value.getType());
        writer.name("title");
        stringAdapter.toJson(writer, value.getTitle());
        writer.name("text");
        stringAdapter.toJson(writer, value.getText());
        writer.endObject();
    }

    @Override
    public CreateOfferRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String type = null;
        String title = null;
        String text = null;
        while (reader.hasNext()) {
            // For example, {"text":"t","title":"x","type":"sale"} produces the indices 2, 1 and 0
            // in that order. Each index fills its own local, so the order of keys in the input
            // does not matter.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        text = stringAdapter.fromJson(reader);
                        // An explicit null is reported here as "was null" and never reaches the
                        // "missing" checks after the loop.
                        if (text == null) {
                            throw new JsonDataException(
                                    "Non-null value 'text' was null at " + reader.getPath());
                        }
                        continue;
                    }
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw new JsonDataException(
                                "Non-null value 'title' was null at " + reader.getPath());
                    }
                    continue;
                }
                type = stringAdapter.fromJson(reader);
                if (type == null) {
                    throw new JsonDataException(
                            "Non-null value 'type' was null at " + reader.getPath());
                }
                continue;
            }
            // Any unrecognised key is skipped along with its whole value, so extra fields in the
            // payload do not cause an error.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // These checks run in the order type, title, text, so only the first absent key is
        // reported. For example, {} fails on 'type' even though title and text are absent too.
        if (type == null) {
            throw new JsonDataException(
                    "Required property 'type' missing at " + reader.getPath());
        }
        if (title == null) {
            throw new JsonDataException(
                    "Required property 'title' missing at " + reader.getPath());
        }
        if (text == null) {
            throw new JsonDataException(
                    "Required property 'text' missing at " + reader.getPath());
        }
        return new CreateOfferRequest(type, title, text);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CreateOfferRequest)";
    }
}
