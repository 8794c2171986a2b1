/*
 * Reads and writes a Sender with the keys ldap, firstName, lastName, bu and pictureUrl. Reading
 * loops over the object's keys, maps each to an index through the name table and skips unknown
 * keys. It rejects a JSON null for any field but bu, builds the Sender after endObject and names
 * the first required field that is missing. Writing emits all five keys, bu included even when
 * null, in table order. One String adapter and one Integer adapter, taken from Moshi in the
 * constructor, serve both directions.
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

public final class SenderJsonAdapter extends JsonAdapter<Sender> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public SenderJsonAdapter(Moshi moshi) {
        super();
        // bu sits at index 3, ahead of pictureUrl at 4; the nested branches in fromJson follow
        // these positions.
        JsonReader.Options names = JsonReader.Options.of("ldap", "firstName", "lastName", "bu", "pictureUrl");
        this.options = names;
        Class<String> cls = String.class;
        Set<Annotation> noAnnotations = Collections.emptySet();
        JsonAdapter<String> adapter = moshi.adapter(cls, noAnnotations, "ldap");
        this.stringAdapter = adapter;
        // The Integer adapter gives null for a JSON null, which fromJson keeps for bu.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, noAnnotations, "bu");
        this.nullableIntAdapter = intAdapter;
    }

    @Override
    public Sender fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String ldap = null;
            String firstName = null;
            String lastName = null;
            Integer bu = null;
            String pictureUrl = null;
            while (reader.hasNext()) {
                // The negated tests peel off indexes one by one; for example, index 3 passes the
                // tests for 0, 1 and 2, fails the test for 3 and so reads bu in that else branch.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Only indexes -1 through 4 can occur with five names, so this
                                // test matches whatever is left.
                                if (index == 4) {
                                    pictureUrl = this.stringAdapter.fromJson(reader);
                                    if (pictureUrl == null) {
                                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'pictureUrl' was null at ")));
                                    }
                                }
                            } else {
                                // bu takes null without complaint, whether the value is a JSON
                                // null or the key never appears.
                                bu = this.nullableIntAdapter.fromJson(reader);
                            }
                        } else if ((lastName = this.stringAdapter.fromJson(reader)) == null) {
                            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'lastName' was null at ")));
                        }
                    } else if ((firstName = this.stringAdapter.fromJson(reader)) == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'firstName' was null at ")));
                    }
                } else if ((ldap = this.stringAdapter.fromJson(reader)) == null) {
                    throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'ldap' was null at ")));
                }
            }
            reader.endObject();
            // Checks run ldap, firstName, lastName, pictureUrl; bu is never checked, and only the
            // first missing field is reported.
            if (ldap == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'ldap' missing at ")));
            } else if (firstName == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'firstName' missing at ")));
            } else if (lastName == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'lastName' missing at ")));
            } else if (pictureUrl != null) {
                // Every required local is non-null here, while bu may still be null.
                return new Sender(ldap, firstName, lastName, bu, pictureUrl);
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'pictureUrl' missing at ")));
            }
        } catch (Throwable th) {
            // The original throwable is rethrown unchanged, so reader IOExceptions escape without
            // a throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Sender)";
    }

    @Override
    public void toJson(JsonWriter writer, Sender sender) {
        try {
            // A null Sender throws rather than writing a JSON null; callers that need null use
            // nullSafe().
            if (sender != null) {
                // Output order is ldap, firstName, lastName, bu, pictureUrl, matching the name
                // table.
                writer.beginObject();
                writer.name("ldap");
                this.stringAdapter.toJson(writer, sender.getLdap());
                writer.name("firstName");
                this.stringAdapter.toJson(writer, sender.getFirstName());
                writer.name("lastName");
                this.stringAdapter.toJson(writer, sender.getLastName());
                writer.name("bu");
                this.nullableIntAdapter.toJson(writer, sender.getBu());
                writer.name("pictureUrl");
                this.stringAdapter.toJson(writer, sender.getPictureUrl());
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
        // The erased cast lets any throwable, checked ones included, leave as if unchecked; the
        // return value is never produced.
        throw (T) th;
    }
}
