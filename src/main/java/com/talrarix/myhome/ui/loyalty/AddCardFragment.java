/*
 * Shows the add-loyalty-card screen for one business unit taken from navigation arguments,
 * optionally with a loyalty that is already loaded. args$delegate parses the arguments Bundle on
 * first read through AddCardArgumentsGetter, and the bu and loyalty lazies read their values from
 * that one parsed object. onViewCreated sets the brand logo and tracks a display event. It then
 * observes either the given loyalty or one loaded from the repository by the unit's code, and each
 * emitted Resource toggles the card group, progress bar, retry button and waiting view. Views are
 * found through a per-view-hierarchy cache that onDestroyView empties.
 */
package com.talrarix.myhome.ui.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.ProgressBarMyHome;

import app.data.repository.AppUtils;
import app.main.core.session.extensions.SessionExtensionsKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import app.data.network.Resource;
import app.ui.base.BaseNavFragment;
import app.loyalty.cardform.AddCardFragmentArgs;
import app.loyalty.cardform.LoyaltyViewModel;
import app.utils.calladapter.ValueLiveData;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import r.a.a.e.b;

import unnamed.LoyaltyChoiceListener;

public final class AddCardFragment extends BaseNavFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Arguments are parsed only on the first getValue, so reading args, bu or loyalty before the
     * fragment has arguments throws IllegalStateException.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AddCardFragmentArgs.class), new AddCardArgumentsGetter(this));
    /**
     * Both lazies go through args$delegate, so they share one parsed argument object and are first
     * resolved in onViewCreated.
     */
    public final Lazy bu$delegate = kotlin.LazyKt.lazy(() -> ((AddCardFragmentArgs) this.args$delegate.getValue()).getBu());
    public final Lazy loyalty$delegate = kotlin.LazyKt.lazy(() -> ((AddCardFragmentArgs) this.args$delegate.getValue()).getLoyalty());
    /**
     * Resolved lazily through Koin, with this fragment as owner, on the first getValue in
     * onViewCreated.
     */
    public final Lazy viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(LoyaltyViewModel.class), null, null, null, b.a);
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap _$_findViewCache;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public String getDestinationId() {
        // The account title string doubles as this screen's destination id.
        String string = getString(R.string.title_loyalty_account);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.title_loyalty_account)");
        return string;
    }

    public AddCardFragment() {
        super(R.layout.fragment_add_card);
    }

    /**
     * Each call reads the lazy; the cast holds because the value comes from the typed arguments.
     */
    public final BU getBu() {
        return (BU) this.bu$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageView) _$_findCachedViewById(R.id.iv_add_card_brand_logo)).setImageResource(getBu().getVisuals().getLogo());
        getAnalytics().trackBu(R.string.analytics_addcard_display, getBu());
        LoyaltyViewModel viewModel = (LoyaltyViewModel) this.viewModel$delegate.getValue();
        // Captured once; the retry listeners reuse this code instead of reading the unit again.
        int code = getBu().getCode();
        Loyalty loyalty = (Loyalty) this.loyalty$delegate.getValue();
        // Fails fast with NullPointerException if the view model is null, before its repository is
        // used below.
        Objects.requireNonNull(viewModel);
        // A loyalty passed in the arguments is shown directly, otherwise it is loaded by code.
        (loyalty != null ? ValueLiveData.valueOf(new Resource.ResourceSuccess<>(loyalty)) : viewModel.loyaltyRepository.getLoyalty(code)).observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A null resource changes nothing, so the screen keeps whatever state the previous
                // emission left.
                Resource resource = (Resource) o;
                if (resource != null) {
                    // On success, the common reset shows the card group and hides progress, retry
                    // and the waiting view; the availability branches below then override what
                    // differs.
                    if (resource instanceof Resource.ResourceSuccess) {
                        Loyalty data = (Loyalty) ((Resource.ResourceSuccess) resource).data;
                        View addCardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                        Intrinsics.checkExpressionValueIsNotNull(addCardGroup, "g_add_card");
                        addCardGroup.setVisibility(0);
                        View progressBar = (ProgressBarMyHome) AddCardFragment.this._$_findCachedViewById(R.id.pb_loading);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_loading");
                        progressBar.setVisibility(8);
                        View retryButton = (Button) AddCardFragment.this._$_findCachedViewById(R.id.b_retry);
                        Intrinsics.checkExpressionValueIsNotNull(retryButton, "b_retry");
                        retryButton.setVisibility(8);
                        View waitingView = (WaitingMembershipView) AddCardFragment.this._$_findCachedViewById(R.id.v_waiting_membership);
                        Intrinsics.checkExpressionValueIsNotNull(waitingView, "v_waiting_membership");
                        waitingView.setVisibility(8);
                        // Three cases follow. ToActivate or ToCreate asks whether the user already
                        // has an account, Waiting shows the waiting message, and any other
                        // availability falls back to a retry button.
                        Loyalty.Availability availability = data.getAvailability();
                        if (availability instanceof Loyalty.Availability.ToActivate
                                || availability instanceof Loyalty.Availability.ToCreate) {
                            // The locked buttons group is hidden only in this branch; the other
                            // branches leave its visibility as it was.
                            View lockedButtons = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_locked_butttons);
                            Intrinsics.checkExpressionValueIsNotNull(lockedButtons, "g_locked_butttons");
                            lockedButtons.setVisibility(8);
                            View cardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                            Intrinsics.checkExpressionValueIsNotNull(cardGroup, "g_add_card");
                            cardGroup.setVisibility(0);
                            TextView title = (TextView) AddCardFragment.this._$_findCachedViewById(R.id.tv_add_card_title);
                            Intrinsics.checkExpressionValueIsNotNull(title, "tv_add_card_title");
                            AddCardFragment fragment = AddCardFragment.this;
                            // The title takes the brand label as its format argument. The yes and
                            // no buttons get LoyaltyChoiceListener with 0 and 1, each given the
                            // loaded loyalty and this fragment.
                            title.setText(fragment.getString(R.string.do_you_already_have_account,
                                    fragment.getBu().getBrand().getLabel()));
                            ((Button) AddCardFragment.this._$_findCachedViewById(R.id.b_add_card_yes))
                                    .setOnClickListener(new LoyaltyChoiceListener(0, data, AddCardFragment.this));
                            ((Button) AddCardFragment.this._$_findCachedViewById(R.id.b_add_card_no))
                                    .setOnClickListener(new LoyaltyChoiceListener(1, data, AddCardFragment.this));
                        } else if (availability instanceof Loyalty.Availability.Waiting) {
                            // Waiting hides the card group, progress and retry, then rebuilds the
                            // waiting view's content from the availability message.
                            View cardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                            Intrinsics.checkExpressionValueIsNotNull(cardGroup, "g_add_card");
                            cardGroup.setVisibility(8);
                            View loading = (ProgressBarMyHome) AddCardFragment.this._$_findCachedViewById(R.id.pb_loading);
                            Intrinsics.checkExpressionValueIsNotNull(loading, "pb_loading");
                            loading.setVisibility(8);
                            View retry = (Button) AddCardFragment.this._$_findCachedViewById(R.id.b_retry);
                            Intrinsics.checkExpressionValueIsNotNull(retry, "b_retry");
                            retry.setVisibility(8);
                            ViewGroup waitingGroup = (WaitingMembershipView) AddCardFragment.this._$_findCachedViewById(R.id.v_waiting_membership);
                            BU bu = AddCardFragment.this.getBu();
                            // The cast is guaranteed by the instanceof test above; the
                            // availability is read again from data.
                            Loyalty.Info message = ((Loyalty.Availability.Waiting) data.getAvailability()).getMessage();
                            Intrinsics.checkParameterIsNotNull(bu, "bu");
                            Intrinsics.checkParameterIsNotNull(message, "description");
                            // Existing children are removed first so each emission replaces the
                            // inflated layout instead of stacking a second copy.
                            waitingGroup.removeAllViews();
                            // LMPT units get their own waiting layout; inflating with waitingGroup
                            // as root attaches the layout directly.
                            if (SessionExtensionsKt.isBu(bu, BuEnum.LMPT)) {
                                LayoutInflater.from(waitingGroup.getContext())
                                        .inflate(R.layout.layout_waiting_membership_lmpt, waitingGroup);
                            } else {
                                LayoutInflater.from(waitingGroup.getContext())
                                        .inflate(R.layout.layout_waiting_membership, waitingGroup);
                            }
                            // Each text view is looked up inside the inflated layout and is set
                            // only if that layout has it.
                            TextView waitingContent = (TextView) waitingGroup.findViewById(R.id.tv_waiting_content);
                            if (waitingContent != null) {
                                waitingContent.setText(message.getText());
                            }
                            TextView waitingTitle = (TextView) waitingGroup.findViewById(R.id.tv_waiting_title);
                            if (waitingTitle != null) {
                                waitingTitle.setText(message.getTitle());
                            }
                            View waitingMembership = (WaitingMembershipView) AddCardFragment.this._$_findCachedViewById(R.id.v_waiting_membership);
                            Intrinsics.checkExpressionValueIsNotNull(waitingMembership, "v_waiting_membership");
                            waitingMembership.setVisibility(0);
                        } else {
                            // Any other availability hides the card, progress and waiting views
                            // and leaves only the retry button visible.
                            View cardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                            Intrinsics.checkExpressionValueIsNotNull(cardGroup, "g_add_card");
                            cardGroup.setVisibility(8);
                            View loading = (ProgressBarMyHome) AddCardFragment.this._$_findCachedViewById(R.id.pb_loading);
                            Intrinsics.checkExpressionValueIsNotNull(loading, "pb_loading");
                            loading.setVisibility(8);
                            View retry = (Button) AddCardFragment.this._$_findCachedViewById(R.id.b_retry);
                            Intrinsics.checkExpressionValueIsNotNull(retry, "b_retry");
                            retry.setVisibility(0);
                            // Retry loads the loyalty again by code into this same observer.
                            retry.setOnClickListener(v -> viewModel.loyaltyRepository.getLoyalty(code).observe(getViewLifecycleOwner(), this));
                            View waitingMembership = (WaitingMembershipView) AddCardFragment.this._$_findCachedViewById(R.id.v_waiting_membership);
                            Intrinsics.checkExpressionValueIsNotNull(waitingMembership, "v_waiting_membership");
                            waitingMembership.setVisibility(8);
                        }
                    } else if (resource instanceof Resource.LoadingState) {
                        // Loading hides the card group and retry and shows the progress bar; the
                        // waiting view keeps its previous visibility.
                        View addCardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                        Intrinsics.checkExpressionValueIsNotNull(addCardGroup, "g_add_card");
                        addCardGroup.setVisibility(8);
                        View progressBar = (ProgressBarMyHome) AddCardFragment.this._$_findCachedViewById(R.id.pb_loading);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_loading");
                        progressBar.setVisibility(0);
                        View retryButton = (Button) AddCardFragment.this._$_findCachedViewById(R.id.b_retry);
                        Intrinsics.checkExpressionValueIsNotNull(retryButton, "b_retry");
                        retryButton.setVisibility(8);
                    } else if (resource instanceof Resource.ResourceError) {
                        // Error shows retry, hides the card group and progress, and passes the
                        // throwable to showError. As in the success fallback, a retry tap calls
                        // getLoyalty(code) again and observes the new LiveData with this same
                        // observer under the view's lifecycle.
                        View addCardGroup = (Group) AddCardFragment.this._$_findCachedViewById(R.id.g_add_card);
                        Intrinsics.checkExpressionValueIsNotNull(addCardGroup, "g_add_card");
                        addCardGroup.setVisibility(8);
                        View progressBar = (ProgressBarMyHome) AddCardFragment.this._$_findCachedViewById(R.id.pb_loading);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_loading");
                        progressBar.setVisibility(8);
                        View retryButton = (Button) AddCardFragment.this._$_findCachedViewById(R.id.b_retry);
                        Intrinsics.checkExpressionValueIsNotNull(retryButton, "b_retry");
                        retryButton.setVisibility(0);
                        retryButton.setOnClickListener(v -> viewModel.loyaltyRepository.getLoyalty(code).observe(getViewLifecycleOwner(), this));
                        AddCardFragment.this.showError(((Resource.ResourceError) resource).throwable);
                    }
                }
            }
        });
    }

    /**
     * Empties the cache so the next lookups search the current view again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it in the fragment's view and stores it. For
     * example, the first lookup of b_retry calls findViewById, and later lookups reuse the stored
     * result. With no view yet, or after the view is gone, it returns null without caching. A null
     * find result is stored but looked up again on the next call, since get returns null for it.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing after the view is destroyed keeps a recreated view from being handed references
        // to views of the old hierarchy.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
