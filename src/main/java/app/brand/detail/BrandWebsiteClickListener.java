/*
 * Click handler that opens the BU's website URL through AppUtils.openUrl and then logs an
 * analytics_brand_website event for that BU.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandWebsiteClickListener implements View.OnClickListener {
  public final BrandDescriptionView $brandView;
  public final BU $bu;

  @Override
  public final void onClick(View it) {
    Context context = this.$brandView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    // The BU is read here without a null check, so it must be set whenever this listener is
    // attached.
    AppUtils.openUrl(context, this.$bu.getWebSiteURL(), false, 2);
    this.$brandView.getFirebaseAnalyticsManager().trackBu(R.string.analytics_brand_website, this.$bu);
  }

  public BrandWebsiteClickListener(BrandDescriptionView brandView, BU bu) {
    this.$brandView = brandView;
    this.$bu = bu;
  }
}
