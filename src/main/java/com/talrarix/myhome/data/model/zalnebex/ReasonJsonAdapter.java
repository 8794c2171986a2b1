/*
 * Reads and writes a Reason with the keys id, description and order. All three are required and
 * non-null. Reading scans keys in any order, skips unknown ones and throws JsonDataException for a
 * null value or a missing key. It constructs the Reason only after the object is closed. Writing
 * emits the three keys in table order through adapters fetched once from Moshi.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

public final class ReasonJsonAdapter extends JsonAdapter<Reason> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> integerAdapter;

    public ReasonJsonAdapter(Moshi moshi) {
        super();
        // Positions here are the indexes tested in fromJson: id 0, description 1, order 2.
        JsonReader.Options names = JsonReader.Options.of("id", "description", "order");
        this.options = names;
        Class<String> cls = String.class;
        Set<Annotation> noAnnotations = Collections.emptySet();
        JsonAdapter<String> adapter = moshi.adapter(cls, noAnnotations, "id");
        this.stringAdapter = adapter;
        // order is read through an Integer adapter, but fromJson still rejects a JSON null for it.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, noAnnotations, "order");
        this.integerAdapter = intAdapter;
    }

    @Override
    public Reason fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String id = null;
            String description = null;
            Integer order = null;
            while (reader.hasNext()) {
                // The branches map indexes out of order: -1 skips, any nonzero index goes to the
                // description or order checks, and only index 0 falls to the final branch that
                // reads id.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        description = this.stringAdapter.fromJson(reader);
                        if (description == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'description' was null at ")));
                        }
                    } else if (index == 2 && (order = this.integerAdapter.fromJson(reader)) == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'order' was null at ")));
                    }
                } else if ((id = this.stringAdapter.fromJson(reader)) == null) {
                    throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'id' was null at ")));
                }
            }
            reader.endObject();
            // Checks run id, description, order, so an object missing all three reports only id.
            if (id == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'id' missing at ")));
            } else if (description == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'description' missing at ")));
            } else if (order != null) {
                // All three locals are non-null here, because each null read threw and each unseen
                // key is caught above.
                return new Reason(id, description, order);
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'order' missing at ")));
            }
        } catch (Throwable th) {
            // Rethrows without wrapping, keeping reader IOExceptions visible to callers.
            throw sneakyThrow(th);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Reason)";
    }

    @Override
    public void toJson(JsonWriter writer, Reason reason) {
        try {
            // A null Reason throws instead of writing a JSON null; otherwise keys are written as
            // id, description, order.
            if (reason != null) {
                writer.beginObject();
                writer.name("id");
                this.stringAdapter.toJson(writer, reason.getId());
                writer.name("description");
                this.stringAdapter.toJson(writer, reason.getDescription());
                writer.name("order");
                this.integerAdapter.toJson(writer, reason.getOrder());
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
