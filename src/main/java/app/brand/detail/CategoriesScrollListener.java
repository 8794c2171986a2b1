/*
 * Scroll listener for the brand categories list that sends one analytics_brand_categories_scroll
 * event, on the first scroll-state change. A Ref.BooleanRef records that the event was sent. The
 * event goes to the category BU when one is given, and to the brand otherwise.
 */
package app.brand.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.BrandDescriptionView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CategoriesScrollListener extends RecyclerView.OnScrollListener {
  public final Ref.BooleanRef $sentFlag;
  public final BrandDescriptionView $brandView;
  public final BU $category;
  public final Brand $brand;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    super.onScrollStateChanged(recyclerView, newState);
    // the scroll event is reported only once
    if (!this.$sentFlag.element) {
      if (this.$category != null) {
        this.$brandView.getFirebaseAnalyticsManager().trackBu(R.string.analytics_brand_categories_scroll, this.$category);
      } else {
        this.$brandView.getFirebaseAnalyticsManager().trackBrand(R.string.analytics_brand_categories_scroll, this.$brand);
      }

      // The flag lives in a holder passed in, so the creator, and any other listener given the
      // same holder, also sees the event as sent.
      this.$sentFlag.element = true;
    }

  }

  public CategoriesScrollListener(Ref.BooleanRef sentFlag, BrandDescriptionView brandView, BU category, Brand brand) {
    super();
    this.$sentFlag = sentFlag;
    this.$brandView = brandView;
    this.$category = category;
    this.$brand = brand;
  }
}
