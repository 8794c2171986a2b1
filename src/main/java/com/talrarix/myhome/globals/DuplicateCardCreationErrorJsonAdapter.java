/*
 * Moshi adapter that reads and writes DuplicateCardCreationError as a JSON object whose single
 * "data" key holds the card number. The constructor builds the key table and gets a String adapter
 * from the Moshi instance. fromJson matches keys against that table, skips unknown ones and
 * requires a non-null card number. toJson writes the same one-key shape back, so a value survives
 * a round trip.
 */
package com.talrarix.myhome.globals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * JSON adapter for {@link DuplicateCardCreationError}.
 */
public final class DuplicateCardCreationErrorJsonAdapter extends JsonAdapter {
    /**
     * Key table used by selectName. Index 0 is "data", and the switch in fromJson depends on that
     * position.
     */
    private final Options options;
    /**
     * Plain String adapter used for both reading and writing the card number.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        // Debug label naming the target type.
        return "GeneratedJsonAdapter(DuplicateCardCreationError)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            if (reader == null) {
                Intrinsics.checkParameterIsNotNull(reader, "reader");
                throw null;
            } else {
                reader.beginObject();
                String cardNumber = null;

                // Example: {"data":"1234","extra":5} sets cardNumber from index 0 and skips
                // "extra" as -1. If "data" appears twice, the last value wins.
                while (reader.hasNext()) {
                    int index = reader.selectName(this.options);
                    if (index != -1) {
                        Object value;
                        switch (index) {
                            case 0:
                                value = this.stringAdapter.fromJson(reader);
                                // A "data" key present with an explicit JSON null is rejected,
                                // even though the key itself was found.
                                if (value == null) {
                                    throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'cardNumber' was null at ")));
                                }

                                cardNumber = (String)value;
                                break;
                            default:
                        }
                    } else {
                        reader.skipName();
                        reader.skipValue();
                    }
                }

                // The required-field check runs only after the whole object is consumed, so a
                // "data" key anywhere in the object counts.
                reader.endObject();
                if (cardNumber == null) {
                    throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'cardNumber' missing at ")));
                } else {
                    return new DuplicateCardCreationError(cardNumber);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the exception unchanged, so callers see the original type.
            throw thrown;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        try {
            DuplicateCardCreationError error = (DuplicateCardCreationError)value;
            if (writer == null) {
                Intrinsics.checkParameterIsNotNull(writer, "writer");
                throw null;
            } else {
                // A null value is rejected here. The message points callers to nullSafe() for
                // nullable fields.
                Objects.requireNonNull(error, "value was null! Wrap in .nullSafe() to write nullable values.");
                writer.beginObject();
                // Written under "data", the same key fromJson reads, rather than under the field
                // name cardNumber.
                writer.name("data");
                this.stringAdapter.toJson(writer, error.cardNumber);
                writer.endObject();
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    public DuplicateCardCreationErrorJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkParameterIsNotNull(moshi, "moshi");
            throw null;
        } else {
            this.options = Options.of(new String[]{"data"});
            Set emptySet = (Set)SetsKt.emptySet();
            // The empty annotation set asks Moshi for an unqualified String adapter. "cardNumber"
            // is the field name Moshi attaches to that adapter's errors.
            JsonAdapter adapter = moshi.adapter(String.class, emptySet, "cardNumber");
            this.stringAdapter = adapter;
        }
    }
}
