package app.feedback;

import java.util.List;

/**
 * Default callback taking a {@link List} of strings and a position that does nothing.
 */
public final class NoopListAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<List<? extends String>, Integer, kotlin.Unit> {
    /**
     * Shared default for gallery clicks; both the URL list and the position are ignored.
     */
    public static final NoopListAction INSTANCE = new NoopListAction();

    public NoopListAction() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(List<? extends String> list, Integer position) {
        return kotlin.Unit.INSTANCE;
    }
}
