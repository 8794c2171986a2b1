/*
 * Splash screen fragment that, once its view exists, reads a "bundle" argument and a "direction"
 * argument and turns the direction into a navigation resource id. When both are usable it
 * navigates there, passing the bundle along. When either is missing it backs out of the activity
 * instead.
 */
package com.talrarix.myhome.dev;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.base.BaseNavFragment;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment extends BaseNavFragment {

    public SplashFragment() {
        // The layout resource goes to the base constructor. This class inflates nothing itself.
        super(R.layout.fragment_splash);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All work happens on the non-null path. A null view falls through to the Kotlin parameter
        // check at the bottom.
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            Bundle bundle = null;
            Bundle arg = getArguments();
            // Only a real Bundle is kept. An absent argument or a value of any other type leaves
            // bundle null, which sends control to the back-out branch below.
            Object bundleObject = arg == null ? null : arg.get("bundle");
            if (bundleObject instanceof Bundle) {
                bundle = (Bundle)bundleObject;
            }

            Object destinationObject = null;
            Bundle arg2 = getArguments();
            Object directionObject = arg2 == null ? null : arg2.get("direction");
            // A Destination is accepted here. A Direction fails this test and is picked up by the
            // resId expression below.
            if (directionObject instanceof MainActivitySub.Destination) {
                destinationObject = directionObject;
            }

            MainActivitySub.Destination direction = (MainActivitySub.Destination)destinationObject;
            // Some callers pass a Direction instead; it names its destination the same way.
            Integer resId = direction != null ? Integer.valueOf(direction.resId)
                    : directionObject instanceof MainActivitySub.Direction ? Integer.valueOf(((MainActivitySub.Direction) directionObject).resId) : null;
            // Both values are required. For example, a valid Destination with no "bundle" argument
            // still backs out rather than navigating without arguments.
            if (resId != null && bundle != null) {
                NavController navController = NavHostFragment.findNavController(this);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(resId, bundle);
            } else {
                // Nothing to forward to: leave the splash screen
                ComponentActivity activity = getActivity();
                // The fragment may no longer be attached to an activity, so the back press is
                // skipped when there is none.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

        } else {
            // Only a null view reaches here, and Kotlin's parameter check throws for it.
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    /**
     * The fragment holds no cached views, so there is nothing to clear.
     */
    @Override
    public void clearViewCache() {
    }

    @Override
    public String getDestinationId() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
