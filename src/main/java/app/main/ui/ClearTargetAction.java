/*
 * A no-argument Kotlin function that, when invoked, sets target on the fragment's val$b to null
 * and returns Unit.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearTargetAction extends Lambda<Unit> implements Function0<Unit> {
    public final CardFormFragment fragment;

    @Override
    public Unit invoke() {
        this.fragment.val$b.target = null;
        return Unit.INSTANCE;
    }

    public ClearTargetAction(CardFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
