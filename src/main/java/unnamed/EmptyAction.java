/*
 * No-argument action whose kinds 0 and 1 both do nothing and return Unit. FIRST and SECOND are
 * shared instances of those two kinds, so callers can reuse them instead of allocating new ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction FIRST = new EmptyAction(0);
    public static final EmptyAction SECOND = new EmptyAction(1);
    // Selects which action invoke() runs.
    public final int kind;

    @Override public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            return Unit.INSTANCE;
        }
        if (i == 1) {
            return Unit.INSTANCE;
        }
        // Any other kind throws a NullPointerException.
        throw null;
    }

    public EmptyAction(int i) {
        super(0);
        this.kind = i;
    }
}
