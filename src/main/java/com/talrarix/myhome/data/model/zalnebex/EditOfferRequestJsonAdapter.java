/*
 * Converts an EditOfferRequest to and from a JSON object with the string keys type, title and
 * text, using one shared String adapter from Moshi. fromJson reads the keys in any order, skips
 * names it does not recognise, and throws JsonDataException if any of the three is null or absent.
 * toJson writes the keys in the order type, title, text.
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

public final class EditOfferRequestJsonAdapter extends JsonAdapter<EditOfferRequest> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public EditOfferRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // Index 0 is type, 1 is title and 2 is text. The branches in fromJson depend on this
        // order.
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
    public void toJson(JsonWriter writer, EditOfferRequest value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Passing null throws NullPointerException with this message before the object is opened.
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
    public EditOfferRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String type = null;
        String title = null;
        String text = null;
        while (reader.hasNext()) {
            // If a key is repeated, for example title twice, the loop reads both and keeps the
            // later value.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        text = stringAdapter.fromJson(reader);
                        // A key that is present with a JSON null fails here with "Non-null value
                        // 'text' was null", before the object is finished.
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
            // selectName does not consume a name it could not match, so the name is skipped first
            // and then its value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Checked in the order type, title, text. For example, {"type":"a"} fails with "Required
        // property 'title' missing", and text is not reported.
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
        return new EditOfferRequest(type, title, text);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(EditOfferRequest)";
    }
}
