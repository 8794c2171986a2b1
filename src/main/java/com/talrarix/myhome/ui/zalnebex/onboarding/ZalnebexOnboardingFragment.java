/*
 * Runs an onboarding pager with a close button and tab indicators. onViewCreated wires the close
 * button to the activity's back handling. It then builds OnboardingPagerAdapter from the context,
 * the endWizardWithCloseButton flag of the navigation arguments and a position callback. Positions
 * 0 and 1 advance the pager by one page with animation, and any other position sets RESULT_OK,
 * applies the exit animation and finishes the activity. View lookups use an id-keyed cache emptied
 * in onDestroyView.
 */
package com.talrarix.myhome.ui.zalnebex.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.myhome.prod.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseNavFragment;
import app.onboarding.ui.OnboardingFragmentArgs;
import app.onboarding.ui.OnboardingPagerAdapter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ZalnebexOnboardingFragment extends BaseNavFragment {
    /**
     * Arguments are parsed on the first getValue in onViewCreated; a fragment without arguments
     * throws IllegalStateException there.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OnboardingFragmentArgs.class), new ZalnebexOnboardingArgumentsGetter(this));
    public HashMap _$_findViewCache;

    @Override
    public String getDestinationId() {
        // Empty destination id, unlike the add-card screen, which uses a title string.
        return "";
    }

    @Override
    public boolean shouldNavigateOnResume() {
        return false;
    }

    public ZalnebexOnboardingFragment() {
        super(R.layout.fragment_zalnebex_onboarding);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((FrameLayout) _$_findCachedViewById(R.id.vBtnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // getActivity is null when the fragment is detached, in which case the back press
                // is skipped.
                ComponentActivity activity = ZalnebexOnboardingFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vPager");
        // Page 0 and 1 move to the next page, the last page closes the onboarding.
        Function1<Integer, Unit> pagerChangeListener = position -> {
            int intValue = position.intValue();
            if (intValue != 0) {
                if (intValue != 1) {
                    Fragment fragment = ZalnebexOnboardingFragment.this;
                    Activity resultActivity = fragment.getActivity();
                    if (resultActivity != null) {
                        // -1 is Activity.RESULT_OK, set before finish so the result goes back to
                        // the calling activity.
                        resultActivity.setResult(-1);
                    }
                    // Each step fetches and null-checks the activity again.
                    Activity transitionActivity = fragment.getActivity();
                    if (transitionActivity != null) {
                        // stay animates the entering activity, and activity_out_y_bottom animates
                        // this one as it leaves.
                        transitionActivity.overridePendingTransition(R.anim.stay, R.anim.activity_out_y_bottom);
                    }
                    Activity finishingActivity = fragment.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                } else {
                    ((ViewPager) ZalnebexOnboardingFragment.this._$_findCachedViewById(R.id.vPager)).setCurrentItem(2, true);
                }
            } else {
                ((ViewPager) ZalnebexOnboardingFragment.this._$_findCachedViewById(R.id.vPager)).setCurrentItem(1, true);
            }
            return Unit.INSTANCE;
        };
        // The arguments are first read here, when the adapter is built.
        viewPager.setAdapter(new OnboardingPagerAdapter(requireContext(), ((OnboardingFragmentArgs) this.args$delegate.getValue()).endWizardWithCloseButton, pagerChangeListener));
        ((TabLayout) _$_findCachedViewById(R.id.vIndicators)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.vPager), true);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view; otherwise it finds the view by
     * id and caches it.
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
        // The cache is emptied after the view is destroyed so a new view hierarchy is searched
        // afresh.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
