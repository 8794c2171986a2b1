/*
 * Shows a brand's loyalty "how it works" screen, reading the BU and Loyalty from the navigation
 * arguments. The BU and Loyalty are resolved lazily and cached. onViewCreated builds a single list
 * for DiscountsAdapter: one brand row followed by one row per how-it-works info, shown in a
 * vertical RecyclerView. The activation button is shown only when the loyalty is neither Available
 * nor Waiting. Its click records an analytics event and navigates to the add-card screen with the
 * same BU and Loyalty. Views are looked up through a per-fragment cache that is emptied in
 * onDestroyView.
 */
package com.talrarix.myhome.ui.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brand.detail.ActionHowItWorksToAddCard;
import app.brand.detail.HowItWorksFragmentArgs;
import app.data.repository.StoreRepository;
import app.loyalty.cardform.DiscountsAdapter;
import app.ui.base.BaseNavFragment;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import r.a.a.e.b;

public final class HowItWorksFragment extends BaseNavFragment {
    /**
     * Maps a view id to the View found in the current fragment view. It is created on first lookup
     * and cleared when the view is destroyed, so a recreated view never receives views from the
     * old hierarchy.
     */
    public HashMap viewCache;
    /**
     * Resolved on first use by HowItWorksFragmentAnalyticsProvider, which looks the value up
     * through Koin for this fragment.
     */
    public final Lazy analytics;
    /**
     * Parses HowItWorksFragmentArgs from the Bundle supplied by
     * HowItWorksFragmentArgumentsProvider. If the fragment has no arguments, the first read of
     * args, bu or loyalty throws IllegalStateException.
     */
    public final NavArgsLazy<HowItWorksFragmentArgs> args;
    /**
     * Computed from args on first getValue and then reused, so later changes to the arguments are
     * not seen.
     */
    public final Lazy bu;
    public final Lazy loyalty;

    public HowItWorksFragment() {
        super(R.layout.fragment_hiw);
        b injectionDefaults = b.a;
        this.analytics = kotlin.LazyKt.lazy(new HowItWorksFragmentAnalyticsProvider(this, "", null, injectionDefaults));
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(HowItWorksFragmentArgs.class), new HowItWorksFragmentArgumentsProvider(this));
        final class HowItWorksFragmentBuProvider extends Lambda<BU> implements Function0<BU> {
            @Override
            public BU invoke() {
                return ((HowItWorksFragmentArgs) HowItWorksFragment.this.args.getValue()).getBu();
            }

            public HowItWorksFragmentBuProvider() {
                super(0);
            }
        }
        this.bu = kotlin.LazyKt.lazy(new HowItWorksFragmentBuProvider());
        final class HowItWorksFragmentLoyaltyProvider extends Lambda<Loyalty> implements Function0<Loyalty> {
            @Override
            public Loyalty invoke() {
                return ((HowItWorksFragmentArgs) HowItWorksFragment.this.args.getValue()).getLoyalty();
            }

            public HowItWorksFragmentLoyaltyProvider() {
                super(0);
            }
        }
        this.loyalty = kotlin.LazyKt.lazy(new HowItWorksFragmentLoyaltyProvider());
    }

    public final Loyalty getLoyalty() {
        return (Loyalty) this.loyalty.getValue();
    }

    @Override
    public String getDestinationId() {
        // Inserts the brand label of the BU from the arguments into the title_hiw format string.
        String string = getString(R.string.title_hiw, ((HowItWorksFragmentArgs) this.args.getValue()).getBu().getBrand().getLabel());
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_hiw, args.bu.brand.label)");
        return string;
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_hiw_brand_description);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_hiw_brand_description");
        // Stops this RecyclerView from dispatching nested scroll events to its parent. It is set
        // again on every resume.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rv_hiw_brand_description);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_hiw_brand_description");
        // 0 is View.OVER_SCROLL_ALWAYS.
        recyclerView2.setOverScrollMode(0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view fails the Kotlin non-null check here and throws before super runs.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Rows take two shapes: the brand row has the BU as its first element and null as its
        // second, and each info row has null first and one Loyalty.Info second.
        List brandItems = kotlin.collections.CollectionsKt.listOf(new Pair(getBu(), null));
        Iterable<Loyalty.Info> howItWorksInfo = getLoyalty().getHowItWorksInfo();
        // Capacity is the info count when the iterable is a Collection, and 10 otherwise.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(howItWorksInfo, 10));
        Iterator<Loyalty.Info> it = howItWorksInfo.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            arrayList.add(new Pair(null, it.next()));
        }
        // The brand row always comes first. For example, three infos give four items with the BU
        // at index 0, and an empty info list gives just the brand row.
        List items = CollectionsKt.plus(brandItems, arrayList);
        DiscountsAdapter discountsAdapter = new DiscountsAdapter();
        discountsAdapter.setItems(items);
        discountsAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_hiw_brand_description);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_hiw_brand_description");
        // 1 is vertical orientation, and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rv_hiw_brand_description);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_hiw_brand_description");
        recyclerView2.setAdapter(discountsAdapter);
        // 8 is GONE and 0 is VISIBLE. Any availability other than Available or Waiting shows the
        // button.
        if ((getLoyalty().getAvailability() instanceof Loyalty.Availability.Available) || (getLoyalty().getAvailability() instanceof Loyalty.Availability.Waiting)) {
            Button button = (Button) findCachedViewById(R.id.b_hiw);
            Intrinsics.checkNotNullExpressionValue(button, "b_hiw");
            button.setVisibility(8);
        } else {
            Button button2 = (Button) findCachedViewById(R.id.b_hiw);
            Intrinsics.checkNotNullExpressionValue(button2, "b_hiw");
            button2.setVisibility(0);
        }
        // Recorded each time the view is created, not each time the fragment resumes.
        getAnalytics().trackBu(R.string.analytics_hiw_display, getBu());
        ((Button) findCachedViewById(R.id.b_hiw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HowItWorksFragment.this.getAnalytics()
                        .trackBu(R.string.analytics_hiw_activate_account, HowItWorksFragment.this.getBu());
                BU bu = HowItWorksFragment.this.getBu();
                Loyalty loyalty = HowItWorksFragment.this.getLoyalty();
                // A null BU throws before any navigation happens, although the analytics event has
                // already been sent.
                if (bu == null) {
                    Intrinsics.checkNotNullParameter(null, "bu");
                    throw null;
                }
                ActionHowItWorksToAddCard direction = new ActionHowItWorksToAddCard(bu, loyalty);
                HowItWorksFragment.this.navigate(direction);
            }
        });
    }

    /**
     * Empties the cache but keeps the map itself. It does nothing if no lookup has happened yet.
     */
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view if one is present. Otherwise it searches getView() and stores the
     * result. With no fragment view it returns null and caches nothing. A lookup that finds
     * nothing stores null, so the search runs again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that later lookups search the next view hierarchy instead of
        // returning views from the destroyed one.
        clearFindViewByIdCache();
    }

    public final BU getBu() {
        return (BU) this.bu.getValue();
    }
}
