/*
 * Inflates the benefits hero layout and colours it from the brand in setBrand. The method depends
 * on the platform version. Below API 23 the hero's background drawable is removed and replaced by
 * a flat colour, with the gradient hidden. From API 23 the gradient is shown and the existing
 * background is tinted instead.
 */
package com.talrarix.myhome.ui.brand;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;

import java.util.HashMap;


public final class BrandBenefitsHeroView extends ConstraintLayout {
   public HashMap _$_findViewCache;

   public BrandBenefitsHeroView(Context context, AttributeSet attributes) {
      super(context, attributes);
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_benefits_hero, this);
   }

   public final void setBrand(Brand brand) {
      if (brand == null) {
         Intrinsics.checkNotNullParameter(null, "brand");
         throw null;
      } else {
         // getColor has to return a format that Color.parseColor accepts, such as "#RRGGBB";
         // otherwise parseColor throws IllegalArgumentException before any view changes.
         int brandColor = Color.parseColor(brand.getColor());
         if (Build.VERSION.SDK_INT < 23) {
            ((ConstraintLayout)this.findCachedViewById(R.id.cl_benefit_hero)).setBackgroundResource(0);
            ((ConstraintLayout)this.findCachedViewById(R.id.cl_benefit_hero)).setBackgroundColor(brandColor);
            // Hidden with INVISIBLE (4) rather than removed, so it still takes up its space in the
            // layout.
            View hiddenGradient = this.findCachedViewById(R.id.v_gradient);
            Intrinsics.checkNotNullExpressionValue(hiddenGradient, "v_gradient");
            hiddenGradient.setVisibility(4);
         } else {
            View gradient = this.findCachedViewById(R.id.v_gradient);
            Intrinsics.checkNotNullExpressionValue(gradient, "v_gradient");
            gradient.setVisibility(0);
            // Tints the existing background drawable instead of replacing it, so the drawable's
            // shape is kept and only its colour changes.
            ColorStateList tint = ColorStateList.valueOf(brandColor);
            ConstraintLayout hero = (ConstraintLayout)this.findCachedViewById(R.id.cl_benefit_hero);
            Intrinsics.checkNotNullExpressionValue(hero, "cl_benefit_hero");
            hero.setBackgroundTintList(tint);
         }

      }
   }

   /**
    * Caches each view after its first findViewById, as in the other views; a view that is not
    * found is cached as null and looked up again.
    */
   public View findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
