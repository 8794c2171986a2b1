/*
 * Forwards an index to the adapter's onRatingClick callback and returns Unit; the Integer is
 * passed on boxed, just as it was received.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexCallback extends Lambda<Unit> implements Function1<Integer, Unit>  {
    public final FeedbackAdapter callbacks;

    public IndexCallback(FeedbackAdapter _callbacks) {
        super(1);
        this.callbacks = _callbacks;
    }

    @Override
    public Unit invoke(Integer obj) {
        Integer index = (Integer) obj;
        this.callbacks.onRatingClick.invoke(index);
        return Unit.INSTANCE;
    }
}
