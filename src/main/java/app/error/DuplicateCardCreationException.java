/*
 * A checked exception that carries a DuplicateCardCreationError in its body field, so a catcher
 * can read the error payload.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.globals.DuplicateCardCreationError;

public final class DuplicateCardCreationException extends Exception {
    public final DuplicateCardCreationError body;

    public DuplicateCardCreationException(DuplicateCardCreationError duplicateCardCreationError) {
        super();
        // A null argument throws NullPointerException before body is assigned, so body is never
        // null on a built instance.
        if (duplicateCardCreationError != null) {
            this.body = duplicateCardCreationError;
        } else {
            Intrinsics.checkNotNullParameter(null, "body");
            throw null;
        }
    }
}
