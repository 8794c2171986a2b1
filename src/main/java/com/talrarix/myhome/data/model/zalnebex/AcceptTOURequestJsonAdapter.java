/*
 * Reads and writes an AcceptTOURequest as a JSON object with a single boolean member, acceptedTOU,
 * using Moshi. The constructor prepares the name options and a boolean adapter once, and fromJson
 * and toJson reuse them on every call. Reading rejects a null or missing acceptedTOU, while
 * unknown members are skipped.
 */
package com.talrarix.myhome.data.model.zalnebex;

import app.util.json.errors.JsonErrors;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptTOURequestJsonAdapter extends JsonAdapter<AcceptTOURequest> {
    /**
     * Index 0 of these options is acceptedTOU, and fromJson relies on that position.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;

    public AcceptTOURequestJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options of = JsonReader.Options.of("acceptedTOU");
            Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"acceptedTOU\")");
            this.options = of;
            JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "acceptedTOU");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Boolean>(B…mptySet(), \"acceptedTOU\")");
            this.booleanAdapter = adapter;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public AcceptTOURequest fromJson(JsonReader jsonReader) throws IOException {
        if (jsonReader != null) {
            jsonReader.beginObject();
            Boolean acceptedTOU = null;
            while (jsonReader.hasNext()) {
                // selectName gives -1 for a name not in options, so both the name and its value
                // must be skipped or the reader would stay mid-member. Repeated acceptedTOU keys
                // overwrite each other, so the last one wins.
                int index = jsonReader.selectName(this.options);
                if (index == 0) {
                    Boolean value = this.booleanAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Non-null value 'acceptedTOU' was null at ")));
                    }
                    acceptedTOU = value.booleanValue();
                } else if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The check runs after endObject, so a missing acceptedTOU is reported only once the
            // whole object has been consumed.
            if (acceptedTOU != null) {
                return new AcceptTOURequest(acceptedTOU.booleanValue());
            }
            throw new JsonDataException(JsonErrors.withPath(jsonReader, JsonErrors.messageBuilder("Required property 'acceptedTOU' missing at ")));
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, AcceptTOURequest acceptTOURequest) throws IOException {
        if (jsonWriter != null) {
            // A null request is rejected before anything is written, so a failed call leaves the
            // writer untouched.
            Objects.requireNonNull(acceptTOURequest, "value was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("acceptedTOU");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(acceptTOURequest.getAcceptedTOU()));
            jsonWriter.endObject();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AcceptTOURequest)";
    }
}
