package app.error;

public final class HttpBodyException extends Exception {
    public final String title;
    public final String body;

    /**
     * body must be non-null, while title is stored without any check and may be null.
     */
    public HttpBodyException(String title, String body) {
        super();
        if (body != null) {
            this.title = title;
            this.body = body;
            return;
        }
        r0.q.c.i.e("body");
        throw null;
    }
}
