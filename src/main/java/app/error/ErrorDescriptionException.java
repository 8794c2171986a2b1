package app.error;

import com.squareup.moshi.JsonAdapter;

import d.g.a.s;
import d.g.a.x;

/**
 * Wraps a parsed ErrorDescription; the constructor rejects a null one.
 */
public final class ErrorDescriptionException extends Exception {
    public final ErrorDescription errorDescription;

    public ErrorDescriptionException(ErrorDescription description) {
        super();
        if (description != null) {
            this.errorDescription = description;
        } else {
            r0.q.c.i.e("errorDescription");
            throw null;
        }
    }

    /**
     * The fields mirror the members of the "data" object in an error body, and firstName is the
     * only one that can be reassigned.
     */
    public static final class ErrorDescription {
        public String firstName;
        public final String brandId;
        public final String message;
        public final String pictureUrl;

        public static final class ErrorDescriptionJsonAdapter extends JsonAdapter<ErrorDescription> {
            @Override
            public ErrorDescription fromJson(s reader) {
                String message = null;
                if (reader != null) {
                    reader.c();
                    String firstName = null;
                    String buDescription = null;
                    String brandId = null;
                    String pictureUrl = null;
                    // The fields sit inside the "data" object; every other value is skipped
                    while (reader.l()) {
                        if (r0.q.c.i.a(reader.w(), "data")) {
                            reader.c();
                            while (reader.l()) {
                                String name = reader.w();
                                if (name != null) {
                                    switch (name) {
                                        case "pictureUrl":
                                            pictureUrl = reader.C();
                                            continue;
                                        case "buDescription":
                                            buDescription = reader.C();
                                            continue;
                                        case "firstName":
                                            firstName = reader.C();
                                            continue;
                                        case "brandId":
                                            brandId = reader.C();
                                            continue;
                                        case "message": {
                                            // Example: JSON "a\\nb" reads as a, backslash, n, b,
                                            // and after the replacement it holds a, a line break,
                                            // b.
                                            String rawMessage = reader.C();
                                            r0.q.c.i.b(rawMessage, "reader.nextString()");
                                            // Turn escaped line breaks into real ones
                                            message = r0.w.g.p(rawMessage, "\\n", "\n", false, 4);
                                            continue;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                // Reached only for unknown or null names. Skipping the value keeps
                                // the reader on the next name.
                                reader.a0();
                            }
                            // Closes "data" so the outer loop resumes at the next top-level name.
                            reader.f();
                        } else {
                            reader.a0();
                        }
                    }
                    reader.f();
                    // All five fields are required. A missing field, or a body with no "data"
                    // member, ends in an exception rather than a partial ErrorDescription.
                    if (firstName == null) {
                        r0.q.c.i.d();
                        throw null;
                    } else if (buDescription == null) {
                        r0.q.c.i.d();
                        throw null;
                    } else if (brandId == null) {
                        r0.q.c.i.d();
                        throw null;
                    } else if (message == null) {
                        r0.q.c.i.d();
                        throw null;
                    } else if (pictureUrl != null) {
                        // buDescription is passed in the brandName position.
                        return new ErrorDescription(firstName, buDescription, brandId, message, pictureUrl);
                    } else {
                        r0.q.c.i.d();
                        throw null;
                    }
                } else {
                    r0.q.c.i.e("reader");
                    throw null;
                }
            }

            @Override
            public void toJson(x writer, ErrorDescription errorDescription) {
                if (writer != null) {
                    throw new r0.e(d.b.a.a.a.o("An operation is not implemented: ", "not implemented"));
                }
                r0.q.c.i.e("writer");
                throw null;
            }
        }

        /**
         * Every argument must be non-null, and they are checked in parameter order.
         */
        public ErrorDescription(String firstName, String brandName, String brandId, String message, String pictureUrl) {
            if (firstName == null) {
                r0.q.c.i.e("firstName");
                throw null;
            } else if (brandName == null) {
                r0.q.c.i.e("brandName");
                throw null;
            } else if (brandId == null) {
                r0.q.c.i.e("brandId");
                throw null;
            } else if (message == null) {
                r0.q.c.i.e("message");
                throw null;
            } else if (pictureUrl != null) {
                this.firstName = firstName;
                this.brandId = brandId;
                this.message = message;
                this.pictureUrl = pictureUrl;
            } else {
                r0.q.c.i.e("pictureUrl");
                throw null;
            }
        }
    }
}
