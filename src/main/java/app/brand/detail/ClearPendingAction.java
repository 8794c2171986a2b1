/*
 * Function0 that clears pendingView on the object reached through the owner's this$0 field and
 * returns Unit.
 */
package app.brand.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingAction extends Lambda<Unit> implements Function0<Unit> {
  public final CardFormFragment owner;

  @Override
  public Unit invoke() {
    this.owner.this$0.pendingView = null;
    return Unit.INSTANCE;
  }

  public ClearPendingAction(CardFormFragment owner) {
    // The 0 passed to Lambda is the function's arity, matching the argument-less invoke.
    super(0);
    this.owner = owner;
  }
}
