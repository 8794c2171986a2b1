/*
 * Binder for a view and a Loyalty that only rejects null arguments and does nothing else, shared
 * through the INSTANCE singleton.
 */
package app.brand.detail;

import android.view.View;

import com.talrarix.myhome.data.model.loyalty.Loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoyaltyNoOpBinder extends Lambda<Unit> implements Function2<View, Loyalty, Unit> {
  public static final LoyaltyNoOpBinder INSTANCE = new LoyaltyNoOpBinder();

  @Override
  public Unit invoke(View view, Loyalty loyalty) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // A null loyalty throws here, with the parameter reported under the name "discount".
    Intrinsics.checkParameterIsNotNull(loyalty, "discount");
    return Unit.INSTANCE;
  }

  public LoyaltyNoOpBinder() {
    super(2);
  }
}
