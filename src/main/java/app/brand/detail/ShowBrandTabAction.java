/*
 * Function0 that asks the fragment to observe loyalty for the tab index given at construction,
 * then returns Unit.
 */
package app.brand.detail;

import com.talrarix.myhome.ui.brand.BrandDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowBrandTabAction extends Lambda<Unit> implements Function0<Unit> {
  public final BrandDetailFragment fragment;
  public final int tabIndex;

  @Override
  public Unit invoke() {
    // The index is fixed when the action is built, not read at invocation time.
    this.fragment.observeLoyalty(this.tabIndex);
    return Unit.INSTANCE;
  }

  public ShowBrandTabAction(BrandDetailFragment fragment, int tabIndex) {
    super(0);
    this.fragment = fragment;
    this.tabIndex = tabIndex;
  }
}
