package unnamed;

/**
 * Error callback that drops any non-null Throwable; both shared instances behave the same, and a
 * null argument ends in throw null.
 */
public final class IgnoreThrowableAction extends r0.q.c.j implements r0.q.b.l<Throwable, r0.m> {
    public static final IgnoreThrowableAction ERROR_IGNORER = new IgnoreThrowableAction(0);
    public static final IgnoreThrowableAction ERROR_IGNORER_ALT = new IgnoreThrowableAction(1);
    public final int kind;

    public IgnoreThrowableAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final r0.m invoke(Throwable th) {
        int i = this.kind;
        if (i == 0) {
            if (th != null) {
                // Returns null rather than r0.m.a, so callers must not rely on a non-null result.
                return null;
            }
            r0.q.c.i.e("it");
            throw null;
        } else if (i == 1) {
            if (th != null) {
                return null;
            }
            r0.q.c.i.e("it");
            throw null;
        } else {
            throw null;
        }
    }
}
