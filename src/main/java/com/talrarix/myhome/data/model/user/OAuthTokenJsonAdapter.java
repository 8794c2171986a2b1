/*
 * Reads and writes OAuthToken as a JSON object with the snake_case keys access_token and
 * refresh_token, both required non-null strings. One String adapter serves both keys. fromJson
 * throws JsonDataException for a null value as soon as it is read, and for a missing key after the
 * object ends. toJson writes both keys in the same order.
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

public final class OAuthTokenJsonAdapter extends JsonAdapter<OAuthToken> {
    /**
     * Index 0 is access_token and index 1 is refresh_token; these JSON names differ from the
     * accessToken and refreshToken spellings used in the error messages.
     */
    private final JsonReader.Options options = JsonReader.Options.of("access_token", "refresh_token");
    private final JsonAdapter<String> stringAdapter;

    public OAuthTokenJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // The adapter is requested under the accessToken name but is reused for refresh_token
            // too.
            JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "accessToken");
            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…mptySet(), \"accessToken\")");
            this.stringAdapter = adapter;
            return;
        }
        // A null moshi throws a NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public OAuthToken fromJson(JsonReader jsonReader) throws java.io.IOException {
        OAuthToken oAuthToken;
        if (jsonReader != null) {
            String accessToken = null;
            String refreshToken = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    accessToken = this.stringAdapter.fromJson(jsonReader);
                    if (accessToken == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'accessToken' was null at ")));
                    }
                } else if (index == 1) {
                    // A repeated key overwrites the earlier token, but a null repeat still throws.
                    refreshToken = this.stringAdapter.fromJson(jsonReader);
                    if (refreshToken == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'refreshToken' was null at ")));
                    }
                }
            }
            jsonReader.endObject();
            // accessToken is checked first, so an empty object reports accessToken as missing,
            // while {"access_token":"a"} passes this check and then fails on refreshToken.
            if (accessToken == null) {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'accessToken' missing at ")));
            } else if (refreshToken != null) {
                oAuthToken = new OAuthToken(accessToken, refreshToken);
                return oAuthToken;
            } else {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'refreshToken' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, OAuthToken oAuthToken) throws java.io.IOException {
        OAuthToken value = oAuthToken;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            jsonWriter.beginObject();
            jsonWriter.name("access_token");
            this.stringAdapter.toJson(jsonWriter, value.getAccessToken());
            jsonWriter.name("refresh_token");
            this.stringAdapter.toJson(jsonWriter, value.getRefreshToken());
            jsonWriter.endObject();
        } else {
            // A null OAuthToken is refused rather than written as JSON null; nullSafe() wraps the
            // adapter for that case.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(OAuthToken)";
    }
}
