/*
 * Reads and writes RefreshToken as a JSON object whose only key, refresh_token, must be present
 * and non-null. fromJson skips every other key and builds RefreshToken from the last refresh_token
 * string it read; toJson writes that single key.
 */
package com.talrarix.myhome.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class RefreshTokenJsonAdapter extends JsonAdapter<RefreshToken> {
    /**
     * selectName returns 0 for refresh_token and -1 for any other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of("refresh_token");
    private final JsonAdapter<String> stringAdapter;

    public RefreshTokenJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // The String adapter is fetched once and shared by reading and writing.
            JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "refreshToken");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…ptySet(), \"refreshToken\")");
            this.stringAdapter = adapter;
            return;
        }
        // A null moshi throws a NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RefreshToken fromJson(JsonReader jsonReader) throws java.io.IOException {
        RefreshToken refreshToken;
        if (jsonReader != null) {
            String token = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    token = this.stringAdapter.fromJson(jsonReader);
                    // A null value throws at once, so token can be null after the loop only when
                    // the key never appeared.
                    if (token == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'refreshToken' was null at ")));
                    }
                }
            }
            jsonReader.endObject();
            // For {"refresh_token":"r","x":1} the x pair is skipped and RefreshToken("r") is
            // returned; {} falls through to the missing-property error.
            if (token != null) {
                refreshToken = new RefreshToken(token);
                return refreshToken;
            }
            throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'refreshToken' missing at ")));
        } else {
            // A null reader throws a NullPointerException naming reader.
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, RefreshToken refreshToken) throws java.io.IOException {
        RefreshToken value = refreshToken;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            jsonWriter.beginObject();
            jsonWriter.name("refresh_token");
            this.stringAdapter.toJson(jsonWriter, value.getRefreshToken());
            jsonWriter.endObject();
        } else {
            // A null RefreshToken is refused; callers wrap the adapter with nullSafe() to write
            // JSON null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(RefreshToken)";
    }
}
