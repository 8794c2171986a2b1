/*
 * No-argument action bound to a brand detail fragment, which it reaches through the holder's
 * fragment field. Kind 0 forgets the fragment's loyalty dialog by setting it to null. Kind 1
 * requests the loyalty data for the fragment's business unit code and hands the result to a
 * LoyaltyObserver built on the same fragment.
 */
package unnamed;

import app.brand.detail.BrandViewModel;
import app.brand.detail.LoyaltyObserver;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.ui.brand.BrandDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrandDetailLoadAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            BrandDetailFragment target = ((BrandDetailFragmentHolder) this.target).fragment;
            kotlin.reflect.KProperty[] delegatedProperties = BrandDetailFragment.DELEGATED_PROPERTIES;
            BU bu = target.getBu();
            // Without a business unit there is no code to query, so nothing is loaded and the
            // action still returns Unit.
            if (bu != null) {
                BrandViewModel viewModel = target.getViewModel2();
                int code = bu.getCode();
                // The call on the returned loyalty value gets the fragment as well as the
                // observer.
                viewModel.loyaltyRepository.getLoyalty(code).f(target, new LoyaltyObserver(target));
            }
            return Unit.INSTANCE;
        }
        ((BrandDetailFragmentHolder) this.target).fragment.loyaltyDialog = null;
        return Unit.INSTANCE;
    }

    public BrandDetailLoadAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
