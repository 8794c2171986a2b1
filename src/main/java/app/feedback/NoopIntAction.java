/*
 * Callback that ignores its one Integer and returns Unit; its shared instance is the adapter's
 * default rating-click handler.
 */
package app.feedback;

/**
 * Default callback taking an integer that does nothing.
 */
public final class NoopIntAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public static final NoopIntAction INSTANCE = new NoopIntAction();

    public NoopIntAction() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Integer value) {
        return kotlin.Unit.INSTANCE;
    }
}
