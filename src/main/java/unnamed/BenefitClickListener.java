/*
 * Click listener for a loyalty benefit shown on the brand benefits hero view. Kind 0 opens the
 * benefit's website and kind 1 dials its phone number. On each click the target is cast to
 * BrandBenefitsHeroView and the benefit to Loyalty.Benefit, so both must have those types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import app.data.repository.AppUtils;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.ui.brand.BrandBenefitsHeroView;

public final class BenefitClickListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Object target;
    public final Object benefit;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Kind 1 dials through the hero view, and any kind other than 0 or 1 throws a
        // NullPointerException.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            AppUtils.callPhoneNumber((BrandBenefitsHeroView) this.target, ((Loyalty.Benefit) this.benefit).getPhoneNumber());
            return;
        }
        BrandBenefitsHeroView brandBenefitsHeroView = (BrandBenefitsHeroView) this.target;
        Context context = brandBenefitsHeroView.getContext();
        // The website is opened with the hero view's context, so that context is checked for null
        // first.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        AppUtils.openWebsiteWithDefaults(context, ((Loyalty.Benefit) this.benefit).getWebsiteUrl(), false, 2);
    }

    public BenefitClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.benefit = obj2;
    }
}
