/*
 * Two-argument callback that receives a list of strings and an integer, checks both and does
 * nothing else. Kinds 0 and 1 behave identically, and FIRST and SECOND are shared instances of
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda<Unit> implements Function2<List<? extends String>, Integer, Unit> {
    public static final PermissionResultHandler FIRST = new PermissionResultHandler(0);
    public static final PermissionResultHandler SECOND = new PermissionResultHandler(1);
    // Selects which action invoke() runs.
    public final int kind;

    @Override public final Unit invoke(List<? extends String> obj, Integer obj2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            // The integer is unboxed on the next line and its value discarded, so a null Integer
            // throws a NullPointerException before the list is checked.
            List<String> list = (List) obj;
            ((Number) obj2).intValue();
            if (list != null) {
                return Unit.INSTANCE;
            }
            // A null list reaches the Kotlin null-parameter check for the first argument, which
            // throws. A non-null list returns Unit without being read.
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        List<String> list2 = (List) obj;
        ((Number) obj2).intValue();
        if (list2 != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
        throw null;
    }

    public PermissionResultHandler(int i) {
        super(2);
        this.kind = i;
    }
}
