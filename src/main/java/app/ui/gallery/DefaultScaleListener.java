/*
 * Default one-argument function for the gallery adapter's scale listener; it returns Unit and does
 * nothing with the flag.
 */
package app.ui.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Scale listener that ignores every change.
 */
public final class DefaultScaleListener extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final DefaultScaleListener INSTANCE = new DefaultScaleListener();

    public DefaultScaleListener() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean b1) {
        // Unboxing throws NullPointerException on a null argument.
        b1.booleanValue();
        return Unit.INSTANCE;
    }
}
