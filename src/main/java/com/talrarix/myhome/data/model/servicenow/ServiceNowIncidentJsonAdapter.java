/*
 * Converts between a ServiceNow incident JSON object and ServiceNowIncident, whose two string
 * properties "number" and "url" are both required and non-null. The constructor resolves the name
 * table and one String adapter from the given Moshi instance once, and fromJson and toJson then
 * reuse them, so the adapter keeps no state between calls. fromJson walks the object key by key
 * and fills local variables. It builds the incident only after the closing brace, once both values
 * are known to be present.
 */
package com.talrarix.myhome.data.model.servicenow;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceNowIncidentJsonAdapter extends JsonAdapter<ServiceNowIncident> {
    /**
     * Name table for selectName, with "number" at index 0 and "url" at index 1; fromJson's
     * branches depend on this order, so reordering the names must be matched there.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter serves both properties; the "number" label passed when it is created only
     * feeds Moshi's error messages.
     */
    private final JsonAdapter<String> stringAdapter;

    public ServiceNowIncidentJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("number", "url");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"number\", \"url\")");
            options = readerOptions;
            Set<? extends Annotation> noAnnotations = Collections.emptySet();
            JsonAdapter adapter = moshi.adapter(String.class, noAnnotations, "number");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…ons.emptySet(), \"number\")");
            stringAdapter = adapter;
            return;
        }
        // Kotlin's intrinsic check throws here, naming "moshi", so the throw below it is not
        // reached.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public ServiceNowIncident fromJson(JsonReader reader) throws java.io.IOException {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            String number = null;
            String url = null;
            while (reader.hasNext()) {
                // selectName returns the index of a matching key and consumes it, or returns -1
                // and leaves the key unread, which is why the -1 branch must skip both the name
                // and its value.
                int ordinal = reader.selectName(options);
                if (ordinal != -1) {
                    if (ordinal == 0) {
                        // A repeated key overwrites the earlier value; an explicit JSON null is
                        // rejected at once, with the current path, rather than treated as missing.
                        number = stringAdapter.fromJson(reader);
                        if (number == null) {
                            throw new JsonDataException("Non-null value 'number' was null at " + reader.getPath());
                        }
                    } else if (ordinal == 1) {
                        url = stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw new JsonDataException("Non-null value 'url' was null at " + reader.getPath());
                        }
                    } else {
                        continue;
                    }
                } else {
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // keys do not stop parsing.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            // endObject runs before the checks so the reader has left the object; getPath then
            // reports the object's own position.
            reader.endObject();
            // Missing properties are reported in a fixed order: for {"url":"u"} the error names
            // 'number', and for {} it also names 'number', never 'url'.
            if (number == null) {
                throw new JsonDataException("Required property 'number' missing at " + reader.getPath());
            } else if (url != null) {
                return new ServiceNowIncident(number, url);
            } else {
                throw new JsonDataException("Required property 'url' missing at " + reader.getPath());
            }
        } catch (Throwable t) {
            // rethrow passes the caught throwable on unchanged, so IOException and
            // JsonDataException reach the caller as themselves, without wrapping.
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ServiceNowIncident serviceNowIncident) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            // A null incident fails here with a message pointing at nullSafe(), before any output
            // is written.
            Objects.requireNonNull(serviceNowIncident, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("number");
            stringAdapter.toJson(writer, serviceNowIncident.getNumber());
            writer.name("url");
            stringAdapter.toJson(writer, serviceNowIncident.getUrl());
            writer.endObject();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServiceNowIncident)";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
