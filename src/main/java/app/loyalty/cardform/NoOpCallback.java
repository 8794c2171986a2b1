/*
 * Shared one-argument Kotlin function that ignores its argument and returns Unit, for callers that
 * need a callback but no action.
 */
package app.loyalty.cardform;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
