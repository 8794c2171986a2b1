/*
 * Inflates the coming-soon benefits layout. setBrand writes the brand's label into the subtitle
 * through the coming_soon_subtitle format string, looking the subtitle view up once and then
 * keeping it in _$_findViewCache.
 */
package com.talrarix.myhome.ui.brand;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;

import java.util.HashMap;


public final class BrandBenefitsComingSoonView extends LinearLayout {
   public HashMap _$_findViewCache;

   public BrandBenefitsComingSoonView(Context context, AttributeSet attributes) {
      super(context, attributes);
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_benefits_hero_coming_soon, this);
   }

   public final void setBrand(Brand brand) {
      // A null brand raises Kotlin's null-parameter exception before any view is touched.
      if (brand == null) {
         Intrinsics.checkNotNullParameter(null, "brand");
         throw null;
      } else {
         if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
         }

         // Uses the same lazy cache as the other views, inlined for a single id; a view that is
         // not found is stored as null and looked up again next time.
         View cachedView = (View)this._$_findViewCache.get(R.id.tv_benefit_subtitle);
         View view = cachedView;
         if (cachedView == null) {
            view = this.findViewById(R.id.tv_benefit_subtitle);
            this._$_findViewCache.put(R.id.tv_benefit_subtitle, view);
         }

         TextView subtitleView = (TextView)view;
         Intrinsics.checkNotNullExpressionValue(subtitleView, "tv_benefit_subtitle");
         // The brand label fills the format placeholder of the string resource.
         subtitleView.setText(this.getResources().getString(R.string.coming_soon_subtitle, new Object[]{brand.getLabel()}));
      }
   }
}
