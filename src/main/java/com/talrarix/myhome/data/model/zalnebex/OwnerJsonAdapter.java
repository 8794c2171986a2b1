/*
 * Reads and writes the JSON form of an Owner using Moshi's streaming reader and writer. Reading
 * walks the object key by key, matches each key against a fixed name table and skips unknown keys.
 * It collects values into locals and builds the Owner once the object closes. Every field except
 * bu must be present and non-null, and a violation becomes a JsonDataException. Writing emits all
 * six keys in a fixed order. The string and Integer adapters are fetched once from the Moshi
 * instance in the constructor and reused by both directions.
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

public final class OwnerJsonAdapter extends JsonAdapter<Owner> {
    /**
     * selectName returns a key's position in this table, so ldap is 0 and store is 5; the switch
     * cases in fromJson depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Moshi's built-in Integer adapter turns a JSON null into null, and fromJson keeps that for bu
     * rather than rejecting it.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    public OwnerJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options names = JsonReader.Options.of("ldap", "firstName", "lastName", "pictureUrl", "bu", "store");
        this.options = names;
        Class<String> cls = String.class;
        Set<Annotation> noAnnotations = Collections.emptySet();
        // This one String adapter serves all five string fields; the last argument only tells
        // Moshi which field the adapter is for.
        JsonAdapter<String> adapter = moshi.adapter(cls, noAnnotations, "ldap");
        this.stringAdapter = adapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, noAnnotations, "bu");
        this.nullableIntAdapter = intAdapter;
    }

    /**
     * Each field starts as null, and a field still null after the loop was never seen, because a
     * seen JSON null for a required field throws at once.
     */
    @Override
    public Owner fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String ldap = null;
            String firstName = null;
            String lastName = null;
            String pictureUrl = null;
            Integer bu = null;
            String store = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys return -1; both the name and its whole value are skipped so the
                    // reader stays aligned with the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key is read again and overwrites the earlier value, so the
                        // last occurrence wins.
                        ldap = this.stringAdapter.fromJson(reader);
                        if (ldap == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'ldap' was null at ")));
                        }
                        break;
                    case 1:
                        firstName = this.stringAdapter.fromJson(reader);
                        if (firstName == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'firstName' was null at ")));
                        }
                        break;
                    case 2:
                        lastName = this.stringAdapter.fromJson(reader);
                        if (lastName == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'lastName' was null at ")));
                        }
                        break;
                    case 3:
                        pictureUrl = this.stringAdapter.fromJson(reader);
                        if (pictureUrl == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'pictureUrl' was null at ")));
                        }
                        break;
                    case 4:
                        // bu has no null check: an explicit null or an absent key both leave it
                        // null.
                        bu = this.nullableIntAdapter.fromJson(reader);
                        break;
                    case 5:
                        store = this.stringAdapter.fromJson(reader);
                        if (store == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'store' was null at ")));
                        }
                        break;
                }
            }
            reader.endObject();
            // Required fields are checked in a fixed order and only the first missing one is
            // reported; for example, an object lacking both firstName and store fails with the
            // firstName message.
            if (ldap == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'ldap' missing at ")));
            } else if (firstName == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'firstName' missing at ")));
            } else if (lastName == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'lastName' missing at ")));
            } else if (pictureUrl == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'pictureUrl' missing at ")));
            } else if (store != null) {
                return new Owner(ldap, firstName, lastName, pictureUrl, bu, store);
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'store' missing at ")));
            }
        } catch (Throwable e) {
            // The throwable is rethrown unchanged, so an IOException from the reader reaches the
            // caller even though the method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes keys as ldap, firstName, lastName, pictureUrl, bu, store, and each value goes through
     * the same adapters fromJson uses.
     */
    @Override
    public void toJson(JsonWriter writer, Owner owner) {
        try {
            // A null Owner is refused here instead of writing a JSON null; the exception text
            // points callers to nullSafe() for that case.
            if (owner != null) {
                writer.beginObject();
                writer.name("ldap");
                this.stringAdapter.toJson(writer, owner.getLdap());
                writer.name("firstName");
                this.stringAdapter.toJson(writer, owner.getFirstName());
                writer.name("lastName");
                this.stringAdapter.toJson(writer, owner.getLastName());
                writer.name("pictureUrl");
                this.stringAdapter.toJson(writer, owner.getPictureUrl());
                writer.name("bu");
                this.nullableIntAdapter.toJson(writer, owner.getBu());
                writer.name("store");
                this.stringAdapter.toJson(writer, owner.getStore());
                writer.endObject();
            } else {
                throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        // Fixed label naming the adapter and its target type, for display only.
        return "GeneratedJsonAdapter(Owner)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast is unchecked and erased at runtime, and callers infer T as RuntimeException, so
        // no throws clause is needed; the return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) th;
    }
}
