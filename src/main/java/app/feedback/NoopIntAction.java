package app.feedback;

/**
 * Default callback taking an integer that does nothing.
 */
public final class NoopIntAction extends r0.q.c.j implements r0.q.b.l<Integer, r0.m> {
    /**
     * Shared stateless default for rating clicks; the value is ignored.
     */
    public static final NoopIntAction INSTANCE = new NoopIntAction();

    public NoopIntAction() {
        super(1);
    }

    @Override
    public r0.m invoke(Integer value) {
        return r0.m.a;
    }
}
