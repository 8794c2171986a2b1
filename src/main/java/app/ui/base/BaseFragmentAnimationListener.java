/*
 * Lifts a fragment's view on the Z axis while an entry animation runs, and restores the earlier
 * value shortly after it ends. onAnimationStart saves the view's translationZ and sets it to 1.
 * onAnimationEnd posts a BaseFragmentTranslationRunnable that writes the saved value back 100 ms
 * later.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.Animation;


public final class BaseFragmentAnimationListener implements Animation.AnimationListener {
    public final BaseFragment fragment;
    /**
     * Written in onAnimationStart and read later by the posted runnable. If the view was null at
     * start, it stays 0, and the runnable then sets Z to 0.
     */
    public float savedTranslationZ;

    @Override
    public void onAnimationRepeat(Animation animation) {
        // A repeat needs no action; only the null check runs.
        if (animation != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
    }

    public BaseFragmentAnimationListener(BaseFragment baseFragment) {
        fragment = baseFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation != null) {
            View view = fragment.getView();
            if (view != null) {
                // The restore is posted on the view with a 100 ms delay, not applied at once; if
                // the view is gone at the end, nothing is posted and the raised Z stays.
                view.postDelayed(new BaseFragmentTranslationRunnable(view, this), 100);
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "animation");
        throw null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation != null) {
            View view = fragment.getView();
            if (view != null) {
                savedTranslationZ = view.getTranslationZ();
                view.setTranslationZ(1.0f);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "animation");
        throw null;
    }
}
