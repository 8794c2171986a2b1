/*
 * Zero-argument function that runs the adapter's onRetryClick callback each time it is invoked,
 * then returns Unit.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeaderActionLambda extends Lambda<Unit> implements Function0<Unit>  {
    public final FeedbackAdapter callbacks;

    public HeaderActionLambda(FeedbackAdapter _callbacks) {
        super(0);
        this.callbacks = _callbacks;
    }

    @Override
    public Unit invoke() {
        this.callbacks.onRetryClick.invoke();
        return Unit.INSTANCE;
    }
}
