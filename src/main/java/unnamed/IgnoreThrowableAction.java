/*
 * Supplies two shared Throwable handlers that take any non-null Throwable and do nothing with it.
 * A null argument throws through checkNotNullParameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IgnoreThrowableAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    /**
     * The two shared instances run identical logic: a non-null Throwable is dropped and null
     * throws.
     */
    public static final IgnoreThrowableAction ERROR_IGNORER = new IgnoreThrowableAction(0);
    public static final IgnoreThrowableAction ERROR_IGNORER_ALT = new IgnoreThrowableAction(1);
    /**
     * The shared instances use exactly 0 and 1. Any other value makes invoke throw a
     * NullPointerException.
     */
    public final int kind;

    public IgnoreThrowableAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final kotlin.Unit invoke(Throwable th) {
        int i = this.kind;
        if (i == 0) {
            if (th != null) {
                // Returns null rather than Unit.INSTANCE, so callers must not rely on a non-null result.
                return null;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            if (th != null) {
                return null;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
