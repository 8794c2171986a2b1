/*
 * Converts between a JSON object holding one required "fields" array and ServiceNowPost. The
 * constructor asks Moshi for an adapter of List<ServiceNowField>, and that adapter does the
 * per-element work in both directions. fromJson accepts keys in any order and skips every key
 * except "fields". It builds the post only after the whole object has been read.
 */
package com.talrarix.myhome.data.model.servicenow;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ServiceNowPostJsonAdapter extends JsonAdapter<ServiceNowPost> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<ServiceNowField>> listOfServiceNowFieldAdapter;

    public ServiceNowPostJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("fields");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"fields\")");
            options = readerOptions;
            Set<? extends Annotation> noAnnotations = Collections.emptySet();
            // newParameterizedType is needed because List<ServiceNowField>.class cannot be written
            // in Java; passing plain List.class would lose the element type.
            JsonAdapter adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, ServiceNowField.class), noAnnotations, "fields");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<List<Servi…ons.emptySet(), \"fields\")");
            listOfServiceNowFieldAdapter = adapter;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public ServiceNowPost fromJson(JsonReader reader) throws java.io.IOException {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            List<ServiceNowField> fields = null;
            while (reader.hasNext()) {
                // The table holds one name, so the result here is either 0 or -1.
                int ordinal = reader.selectName(options);
                if (ordinal != -1) {
                    if (ordinal == 0) {
                        // An empty array gives an empty list and passes; only a JSON null fails
                        // here. A second "fields" key replaces the first list.
                        fields = listOfServiceNowFieldAdapter.fromJson(reader);
                        if (fields == null) {
                            throw new JsonDataException("Non-null value 'fields' was null at " + reader.getPath());
                        }
                    }
                } else {
                    // selectName did not consume the unmatched key, so both the name and its value
                    // must be skipped to keep the reader aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (fields != null) {
                return new ServiceNowPost(fields);
            }
            // For {}, or for an object holding only unknown keys, fields stays null and this error
            // names 'fields' with the reader's path.
            throw new JsonDataException("Required property 'fields' missing at " + reader.getPath());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ServiceNowPost serviceNowPost) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            Objects.requireNonNull(serviceNowPost, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("fields");
            // The list adapter writes the JSON array and calls the ServiceNowField adapter for
            // each element.
            listOfServiceNowFieldAdapter.toJson(writer, serviceNowPost.getFields());
            writer.endObject();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServiceNowPost)";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
