/*
 * Converts between a JSON object with a single required string key, id, and an ArchiveRequest.
 * fromJson ignores any other keys, fails as soon as id is JSON null, and fails after the object
 * closes if id never appeared. toJson writes the object back with only the id key.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveRequestJsonAdapter extends JsonAdapter<ArchiveRequest> {
    private final JsonReader.Options options;
    /**
     * Used for both reading and writing id; it is resolved once in the constructor.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Requires a non-null Moshi and looks up the String adapter only once.
     */
    public ArchiveRequestJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        }
        JsonReader.Options optionsValue = JsonReader.Options.of("id");
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"id\")");
        this.options = optionsValue;
        JsonAdapter idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        Intrinsics.checkExpressionValueIsNotNull(idAdapter, "moshi.adapter<String>(St…ections.emptySet(), \"id\")");
        this.stringAdapter = idAdapter;
    }

    @Override
    public ArchiveRequest fromJson(JsonReader reader) throws IOException {
        if (reader != null) {
            String id = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // The unmatched key is not consumed by selectName, so both skipName and
                    // skipValue are needed.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'id' was null at ")));
                        }
                        break;
                }
            }
            reader.endObject();
            // id stays null unless the key was read, so null here means the key was absent; a
            // repeated id keeps its last value.
            if (id != null) {
                return new ArchiveRequest(id);
            }
            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'id' missing at ")));
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, ArchiveRequest value) throws IOException {
        // A null writer ends in a NullPointerException from the throw below.
        if (writer == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        }
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
        // The output uses the same key name fromJson reads, so it can be parsed back.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ArchiveRequest)";
    }
}
