/*
 * Forwards a click on an onboarding page's button to the adapter's onButtonClick callback, passing
 * the stored position. Pages 0, 1 and 2 all make the same call. Any other page value throws a
 * NullPointerException through `throw null`, and an adapter that is not an OnboardingPagerAdapter
 * causes a ClassCastException.
 */
package app.onboarding.ui;

import android.view.View;

public final class OnboardingClickListener implements View.OnClickListener {

  public final int page;
  public final int position;
  // the OnboardingPagerAdapter whose callback receives the clicked position
  public final Object adapter;

  public OnboardingClickListener(int page, int position, Object adapter) {
    this.page = page;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    switch (this.page) {
      case 0:
        ((OnboardingPagerAdapter) this.adapter).onButtonClick.invoke(this.position);
        break;
      case 1:
        ((OnboardingPagerAdapter) this.adapter).onButtonClick.invoke(this.position);
        break;
      case 2:
        ((OnboardingPagerAdapter) this.adapter).onButtonClick.invoke(this.position);
        break;
      default:
        throw null;
    }
  }
}
