/*
 * A checked exception whose message is always null, because the two-argument constructor ignores
 * both of its arguments.
 */
package app.error;

public final class ValidationException extends Exception {
    public ValidationException() {
        this(null, 1);
    }

    public ValidationException(String message, int mask) {
        super((String) null);
    }
}
