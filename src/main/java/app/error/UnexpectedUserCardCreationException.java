/*
 * A checked exception created with an UnexpectedUserBody that must be non-null. The body is only
 * checked, not stored, so catchers cannot read it back.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse;

public final class UnexpectedUserCardCreationException extends Exception {
    public UnexpectedUserCardCreationException(UnexpectedUserCardCreationResponse.UnexpectedUserBody unexpectedUserBody) {
        super();
        if (unexpectedUserBody == null) {
            Intrinsics.checkNotNullParameter(null, "unexpectedUserBody");
            throw null;
        }
    }
}
