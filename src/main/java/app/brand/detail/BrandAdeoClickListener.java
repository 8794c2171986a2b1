/*
 * Handles a tap in the brand description view by opening the brand's Adeo website URL through
 * AppUtils.openUrl, then logging an analytics_brand_adeo event.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandAdeoClickListener implements View.OnClickListener {
  public final BrandDescriptionView $brandView;
  public final Brand $brand;
  public final BU $bu;

  @Override
  public final void onClick(View it) {
    Context context = this.$brandView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    AppUtils.openUrl(context, this.$brand.getAdeoWebSiteURL(), false, 2);
    // With a BU, the event is attributed to that BU; with a null BU it falls back to the Brand.
    // The brand must be non-null either way, because its URL is read first.
    if (this.$bu != null) {
      this.$brandView.getFirebaseAnalyticsManager().trackBu(R.string.analytics_brand_adeo, this.$bu);
    } else {
      this.$brandView.getFirebaseAnalyticsManager().trackBrand(R.string.analytics_brand_adeo, this.$brand);
    }

  }

  public BrandAdeoClickListener(BrandDescriptionView brandView, Brand brand, BU bu) {
    this.$brandView = brandView;
    this.$brand = brand;
    this.$bu = bu;
  }
}
