/*
 * Scroll listener for the sub-brands list that sends one analytics_brand_subbrands_scroll event,
 * on the first scroll-state change. A Ref.BooleanRef supplied by the creator marks the event as
 * sent. The event goes to the sub-brand BU when one is present, and to the brand otherwise.
 */
package app.brand.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SubbrandsScrollListener extends RecyclerView.OnScrollListener {
  public final Ref.BooleanRef $sentFlag;
  public final BrandDescriptionView $brandView;
  public final BU $subbrand;
  public final Brand $brand;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    super.onScrollStateChanged(recyclerView, newState);
    // the scroll event is reported only once
    if (!this.$sentFlag.element) {
      if (this.$subbrand != null) {
        this.$brandView.getFirebaseAnalyticsManager().trackBu(R.string.analytics_brand_subbrands_scroll, this.$subbrand);
      } else {
        this.$brandView.getFirebaseAnalyticsManager().trackBrand(R.string.analytics_brand_subbrands_scroll, this.$brand);
      }

      // Setting the flag in the passed-in holder makes the suppression visible to the creator and
      // to any other listener sharing that holder.
      this.$sentFlag.element = true;
    }

  }

  public SubbrandsScrollListener(Ref.BooleanRef sentFlag, BrandDescriptionView brandView, BU subbrand, Brand brand) {
    super();
    this.$sentFlag = sentFlag;
    this.$brandView = brandView;
    this.$subbrand = subbrand;
    this.$brand = brand;
  }
}
