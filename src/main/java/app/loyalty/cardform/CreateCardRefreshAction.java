/*
 * No-argument action that ends the create-card fragment through
 * CreateCardFragment.finishWithResult with result code 1, the same code the dismiss listener uses,
 * and returns Unit.
 */
package app.loyalty.cardform;

import com.talrarix.myhome.ui.loyalty.CreateCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateCardRefreshAction extends Lambda implements Function0 {
    public final CreateCardFragment fragment;

    @Override
    public Object invoke() {
        CreateCardFragment.finishWithResult(this.fragment, 1);
        return Unit.INSTANCE;
    }

    public CreateCardRefreshAction(CreateCardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
