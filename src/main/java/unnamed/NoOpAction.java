/*
 * No-argument action with five kinds, 0 to 4, each of which does nothing and returns Unit. FIRST
 * through FIFTH hold one shared instance per kind, in that order. The nested checks only choose
 * which of the identical returns is taken, so the kind never changes the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction FIRST = new NoOpAction(0);
    public static final NoOpAction SECOND = new NoOpAction(1);
    public static final NoOpAction THIRD = new NoOpAction(2);
    public static final NoOpAction FOURTH = new NoOpAction(3);
    public static final NoOpAction FIFTH = new NoOpAction(4);
    // Selects which action invoke() runs.
    public final int kind;

    @Override public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return Unit.INSTANCE;
                    }
                    if (i == 4) {
                        return Unit.INSTANCE;
                    }
                    // Kinds outside 0 to 4 throw a NullPointerException.
                    throw null;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public NoOpAction(int i) {
        super(0);
        this.kind = i;
    }
}
