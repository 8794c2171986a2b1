package app.loyalty.cardform;

/**
 * One-argument callback that ignores its argument; use the shared INSTANCE.
 */
public final class NoOpCallback extends r0.q.c.j implements r0.q.b.l {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return r0.m.a;
    }
}
