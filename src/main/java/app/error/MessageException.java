package app.error;

public final class MessageException extends Exception {
    /**
     * The message must be non-null; it becomes the standard exception message.
     */
    public MessageException(String message) {
        super(message);
        if (message == null) {
            r0.q.c.i.e("message");
            throw null;
        }
    }
}
