/*
 * One-argument function that ignores its argument, null included, and returns Unit; the single
 * INSTANCE serves wherever a callback is required but nothing should happen.
 */
package app.loyalty.cardform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitCallback extends Lambda implements Function1 {
    public static final app.loyalty.cardform.NoOpUnitCallback INSTANCE = new app.loyalty.cardform.NoOpUnitCallback();

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public NoOpUnitCallback() {
        super(1);
    }

}
