/*
 * Binder for a view and a loyalty discount that only rejects null arguments and does nothing else,
 * shared through the INSTANCE singleton.
 */
package app.brand.detail;

import android.view.View;

import com.talrarix.myhome.data.model.loyalty.Loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountNoOpBinder extends Lambda<Unit> implements Function2<View, Loyalty.Progress.Discount, Unit> {
  public static final DiscountNoOpBinder INSTANCE = new DiscountNoOpBinder();

  @Override
  public Unit invoke(View view, Loyalty.Progress.Discount discount) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(discount, "discount");
    return Unit.INSTANCE;
  }

  public DiscountNoOpBinder() {
    // The 2 passed to Lambda is the function's arity, matching the two parameters of invoke.
    super(2);
  }
}
