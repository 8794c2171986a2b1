/*
 * Parameterless callback that returns Unit and does nothing; its shared instance is the adapter's
 * default retry action.
 */
package app.feedback;

/**
 * Default callback without parameters that does nothing.
 */
public final class NoopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        // Arity 0 matches invoke's empty parameter list.
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
