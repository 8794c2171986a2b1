/*
 * A checked exception that passes its string to Exception as the message, and throws
 * NullPointerException if that string is null.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
    }
}
