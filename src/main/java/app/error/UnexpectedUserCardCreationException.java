package app.error;

import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse;

public final class UnexpectedUserCardCreationException extends Exception {
    /**
     * The argument must be non-null; a null one ends in an exception.
     */
    public UnexpectedUserCardCreationException(UnexpectedUserCardCreationResponse.UnexpectedUserBody unexpectedUserBody) {
        super();
        if (unexpectedUserBody == null) {
            r0.q.c.i.e("unexpectedUserBody");
            throw null;
        }
    }
}
