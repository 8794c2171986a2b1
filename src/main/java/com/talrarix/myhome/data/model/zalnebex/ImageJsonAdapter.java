/*
 * Converts an Image to and from a JSON object with four string keys (fileName, accessUrl,
 * extension, type) and one numeric key, size. The four strings share one String adapter from
 * Moshi, and size goes through an adapter obtained for primitive long. toJson writes the five keys
 * in the order listed. fromJson accepts them in any order and skips unknown names. It throws
 * JsonDataException if any of the five is null or absent, with the missing keys checked in the
 * same order.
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

public final class ImageJsonAdapter extends JsonAdapter<Image> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Long> longAdapter;

    public ImageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // The position in this list gives selectName's result: fileName 0, accessUrl 1, extension
        // 2, type 3, size 4.
        JsonReader.Options a1 =
                JsonReader.Options.of("fileName", "accessUrl", "extension",
                        "type", "size");
        Intrinsics.checkExpressionValueIsNotNull(a1,
                "JsonReader.Options.of(\"f…tension\", \"type\", \"size\")");
        this.options = a1;
        Class<String> stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(stringType, emptySet, "fileName");
        Intrinsics.checkExpressionValueIsNotNull(adapter,
                "moshi.adapter<String>(St…s.emptySet(), \"fileName\")");
        this.stringAdapter = adapter;
        // Requested for primitive long but held as JsonAdapter<Long>, so the value read in
        // fromJson is boxed and can be tested for null.
        JsonAdapter adapter1 = moshi.adapter(long.class, emptySet, "size");
        Intrinsics.checkExpressionValueIsNotNull(adapter1,
                "moshi.adapter<Long>(Long…tions.emptySet(), \"size\")");
        this.longAdapter = adapter1;
    }

    @Override
    public void toJson(JsonWriter writer, Image value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null Image throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("fileName");
        stringAdapter.toJson(writer, value.getFileName());
        writer.name("accessUrl");
        stringAdapter.toJson(writer, value.getAccessUrl());
        writer.name("extension");
        stringAdapter.toJson(writer, value.getExtension());
        writer.name("type");
        stringAdapter.toJson(writer, value.getType());
        writer.name("size");
        longAdapter.toJson(writer, value.getSize());
        writer.endObject();
    }

    @Override
    public Image fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String fileName = null;
        String accessUrl = null;
        String extension = null;
        String type = null;
        // Boxed so that null means size has not been read yet; that is what the final check relies
        // on.
        Long size = null;
        while (reader.hasNext()) {
            // For example, {"size":2048,"fileName":"a.png","w":1} gives 4, then 0, then -1; the
            // unknown "w" is skipped.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    continue;
                                }
                                Long it = longAdapter.fromJson(reader);
                                // An explicit null for size is rejected here with "was null",
                                // separately from the "missing" error raised after the loop.
                                if (it == null) {
                                    throw new JsonDataException(
                                            "Non-null value 'size' was null at " + reader.getPath());
                                }
                                size = it;
                                continue;
                            }
                            type = stringAdapter.fromJson(reader);
                            if (type == null) {
                                throw new JsonDataException(
                                        "Non-null value 'type' was null at " + reader.getPath());
                            }
                            continue;
                        }
                        extension = stringAdapter.fromJson(reader);
                        if (extension == null) {
                            throw new JsonDataException(
                                    "Non-null value 'extension' was null at " + reader.getPath());
                        }
                        continue;
                    }
                    accessUrl = stringAdapter.fromJson(reader);
                    if (accessUrl == null) {
                        throw new JsonDataException(
                                "Non-null value 'accessUrl' was null at " + reader.getPath());
                    }
                    continue;
                }
                fileName = stringAdapter.fromJson(reader);
                if (fileName == null) {
                    throw new JsonDataException(
                            "Non-null value 'fileName' was null at " + reader.getPath());
                }
                continue;
            }
            // The unmatched name is still pending after selectName, so both it and its value are
            // skipped to move on to the next key.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // The string keys are checked in declaration order, so when several are absent only the
        // first one is named in the exception.
        if (fileName == null) {
            throw new JsonDataException(
                    "Required property 'fileName' missing at " + reader.getPath());
        }
        if (accessUrl == null) {
            throw new JsonDataException(
                    "Required property 'accessUrl' missing at " + reader.getPath());
        }
        if (extension == null) {
            throw new JsonDataException(
                    "Required property 'extension' missing at " + reader.getPath());
        }
        if (type == null) {
            throw new JsonDataException(
                    "Required property 'type' missing at " + reader.getPath());
        }
        // Size is checked last: the Image is built only if every string key was found and size was
        // read. Otherwise the exception names size.
        if (size != null) {
            return new Image(fileName, accessUrl, extension, type, size);
        }
        throw new JsonDataException(
                "Required property 'size' missing at " + reader.getPath());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Image)";
    }
}
