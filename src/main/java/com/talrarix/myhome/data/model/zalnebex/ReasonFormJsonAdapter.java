/*
 * Reads and writes a ReasonForm, a JSON object whose single key reasons holds an array of Reason
 * objects. The list adapter comes from Moshi in the constructor, and each element is handled by
 * whichever adapter Moshi resolves for Reason. Other keys are skipped. The reasons key must be
 * present and non-null.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.util.Collections;
import java.util.List;

public final class ReasonFormJsonAdapter extends JsonAdapter<ReasonForm> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<Reason>> listOfReasonAdapter;

    public ReasonFormJsonAdapter(Moshi moshi) {
        super();
        // With a single name selectName yields only 0 or -1.
        JsonReader.Options names = JsonReader.Options.of("reasons");
        this.options = names;
        // Types.newParameterizedType builds the List<Reason> type so that Moshi returns a
        // collection adapter rather than a raw one.
        JsonAdapter<List<Reason>> adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Reason.class), Collections.emptySet(), "reasons");
        this.listOfReasonAdapter = adapter;
    }

    @Override
    public ReasonForm fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            List<Reason> list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are skipped name and value together; a repeated reasons key
                // replaces the earlier list.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    list = this.listOfReasonAdapter.fromJson(reader);
                    // A JSON null is rejected, but an empty array passes and yields an empty list.
                    if (list == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'reasons' was null at ")));
                    }
                }
            }
            reader.endObject();
            // list stays null only if the key never appeared, since a null value already threw
            // inside the loop.
            if (list != null) {
                return new ReasonForm(list);
            }
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'reasons' missing at ")));
        } catch (Throwable th) {
            // Rethrows unchanged, so reader IOExceptions pass through undeclared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ReasonForm)";
    }

    @Override
    public void toJson(JsonWriter writer, ReasonForm reasonForm) {
        try {
            // Writes one key, reasons, through the list adapter; a null ReasonForm throws instead
            // of writing a JSON null.
            if (reasonForm != null) {
                writer.beginObject();
                writer.name("reasons");
                this.listOfReasonAdapter.toJson(writer, reasonForm.getReasons());
                writer.endObject();
            } else {
                throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
