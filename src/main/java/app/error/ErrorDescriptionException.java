/*
 * Wraps an ErrorDescription, a record of five strings, in a checked exception. The nested Moshi
 * adapter only reads: it enters each top-level "data" object and takes firstName, buDescription,
 * brandId, message and pictureUrl from it. It skips every other value and builds the record only
 * when all five were found. Reading never yields a partial record; a missing value throws
 * NullPointerException instead.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ErrorDescriptionException extends Exception {
    /**
     * Never null on a built instance, because the constructor throws before assigning when given
     * null.
     */
    public final ErrorDescription errorDescription;

    public ErrorDescriptionException(ErrorDescription description) {
        super();
        if (description != null) {
            this.errorDescription = description;
        } else {
            Intrinsics.checkNotNullParameter(null, "errorDescription");
            throw null;
        }
    }

    public static final class ErrorDescription {
        /**
         * The only non-final field, so it may be reassigned after construction.
         */
        public String firstName;
        /**
         * The adapter fills this from the JSON key buDescription, not brandName.
         */
        public final String brandName;
        public final String brandId;
        public final String message;
        public final String pictureUrl;

        public static final class ErrorDescriptionJsonAdapter extends JsonAdapter<ErrorDescription> {
            @Override
            public ErrorDescription fromJson(JsonReader reader) throws java.io.IOException {
                String message = null;
                if (reader != null) {
                    // Moshi's beginObject throws unless the next token opens an object, so the
                    // payload must be a JSON object.
                    reader.beginObject();
                    String firstName = null;
                    String buDescription = null;
                    String brandId = null;
                    String pictureUrl = null;
                    // The fields sit inside the "data" object; every other value is skipped
                    while (reader.hasNext()) {
                        // If "data" appears twice, the second object's values overwrite the
                        // first's; duplicate keys inside it also keep the last value.
                        if (Intrinsics.areEqual(reader.nextName(), "data")) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String name = reader.nextName();
                                if (name != null) {
                                    switch (name) {
                                        case "pictureUrl":
                                            // Moshi's nextString accepts strings and numbers but
                                            // throws on a JSON null.
                                            pictureUrl = reader.nextString();
                                            continue;
                                        case "buDescription":
                                            buDescription = reader.nextString();
                                            continue;
                                        case "firstName":
                                            firstName = reader.nextString();
                                            continue;
                                        case "brandId":
                                            brandId = reader.nextString();
                                            continue;
                                        case "message": {
                                            // Example: the JSON text a\\nb decodes to a,
                                            // backslash, n, b, and the replace below turns the
                                            // backslash-n pair into one newline.
                                            String rawMessage = reader.nextString();
                                            Intrinsics.checkNotNullExpressionValue(rawMessage, "reader.nextString()");
                                            // Turn escaped line breaks into real ones
                                            message = kotlin.text.StringsKt.replace(rawMessage, "\\n", "\n", false);
                                            continue;
                                        }
                                        // Unrecognised keys fall through to skipValue, so extra
                                        // fields do not stop parsing.
                                        default:
                                            break;
                                    }
                                }
                                reader.skipValue();
                            }
                            // Closing data before reading the next outer key keeps the reader at
                            // the right nesting level.
                            reader.endObject();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // Checks run in a fixed order, so with several keys missing the
                    // NullPointerException comes from the first one in this order: firstName,
                    // buDescription, brandId, message, pictureUrl.
                    if (firstName == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (buDescription == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (brandId == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (message == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (pictureUrl != null) {
                        return new ErrorDescription(firstName, buDescription, brandId, message, pictureUrl);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(null, "reader");
                    throw null;
                }
            }

            @Override
            public void toJson(JsonWriter writer, ErrorDescription errorDescription) {
                if (writer != null) {
                    // Nothing is ever written: a non-null writer gets NotImplementedError, and a
                    // null one gets NullPointerException.
                    throw new kotlin.NotImplementedError("An operation is not implemented: " + "not implemented");
                }
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
        }

        /**
         * Checks stop at the first null argument, and nothing is assigned until all five pass.
         */
        public ErrorDescription(String firstName, String brandName, String brandId, String message, String pictureUrl) {
            if (firstName == null) {
                Intrinsics.checkNotNullParameter(null, "firstName");
                throw null;
            } else if (brandName == null) {
                Intrinsics.checkNotNullParameter(null, "brandName");
                throw null;
            } else if (brandId == null) {
                Intrinsics.checkNotNullParameter(null, "brandId");
                throw null;
            } else if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            } else if (pictureUrl != null) {
                this.firstName = firstName;
                this.brandName = brandName;
                this.brandId = brandId;
                this.message = message;
                this.pictureUrl = pictureUrl;
            } else {
                Intrinsics.checkNotNullParameter(null, "pictureUrl");
                throw null;
            }
        }
    }
}
