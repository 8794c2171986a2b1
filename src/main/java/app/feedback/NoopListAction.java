package app.feedback;

import java.util.List;

/**
 * Default callback taking a {@link List} of strings and a position that does nothing.
 */
public final class NoopListAction extends r0.q.c.j implements r0.q.b.p<List<? extends String>, Integer, r0.m> {
    /**
     * Shared default for gallery clicks; both the URL list and the position are ignored.
     */
    public static final NoopListAction INSTANCE = new NoopListAction();

    public NoopListAction() {
        super(2);
    }

    @Override
    public r0.m invoke(List<? extends String> list, Integer position) {
        return r0.m.a;
    }
}
