/*
 * A checked exception that holds a title string and a body string for the catcher to read.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class HttpBodyException extends Exception {
    public final String title;
    public final String body;

    public HttpBodyException(String title, String body) {
        super();
        // Only body is checked for null; title is stored as given, including null.
        if (body != null) {
            this.title = title;
            this.body = body;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "body");
        throw null;
    }
}
