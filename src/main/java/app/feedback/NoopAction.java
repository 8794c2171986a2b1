package app.feedback;

/**
 * Default callback without parameters that does nothing.
 */
public final class NoopAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    /**
     * Shared stateless default for the retry callback.
     */
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public r0.m invoke() {
        return r0.m.a;
    }
}
