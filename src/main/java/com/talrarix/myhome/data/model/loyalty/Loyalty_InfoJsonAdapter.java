/*
 * Reads and writes Loyalty.Info as a JSON object with two required string properties, title and
 * text. One String adapter, looked up once in the constructor, serves both keys. fromJson fills
 * two locals while scanning keys in any order and builds the object only when both were present
 * and non-null. toJson writes title, then text.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class Loyalty_InfoJsonAdapter extends JsonAdapter<Loyalty.Info> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public Loyalty_InfoJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // Position 0 is title and position 1 is text, matching the index branches in fromJson.
            this.options = JsonReader.Options.of("title", "text");
            Intrinsics.checkExpressionValueIsNotNull(this.options, "JsonReader.Options.of(\"title\", \"text\")");
            // Registered under the name title, but the same adapter also decodes and encodes text.
            JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…ions.emptySet(), \"title\")");
            this.stringAdapter = adapter;
            return;
        }
        // checkNotNullParameter throws for the null argument, so a null Moshi ends construction
        // here.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public Loyalty.Info fromJson(JsonReader reader) throws java.io.IOException {
        if (reader != null) {
            reader.beginObject();
            String title = null;
            String text = null;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            text = stringAdapter.fromJson(reader);
                            // An explicit JSON null fails at once with a 'Non-null value' error,
                            // while a key that never appears is caught after the loop.
                            if (text == null) {
                                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'text' was null at ")));
                            }
                        }
                    } else {
                        title = stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'title' was null at ")));
                        }
                    }
                } else {
                    // Names outside the table are dropped together with their values, so extra
                    // keys do not affect the result.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // title is checked first, so an empty object {} reports title as missing, not text.
            if (title == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'title' missing at ")));
            } else if (text != null) {
                return new Loyalty.Info(title, text);
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'text' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Loyalty.Info info) throws java.io.IOException {
        if (writer != null) {
            // Rejects a null Info with a NullPointerException instead of writing a JSON null.
            Objects.requireNonNull(info, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("title");
            stringAdapter.toJson(writer, info.getTitle());
            writer.name("text");
            stringAdapter.toJson(writer, info.getText());
            writer.endObject();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Loyalty.Info)";
    }
}
