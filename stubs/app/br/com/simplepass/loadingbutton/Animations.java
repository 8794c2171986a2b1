// Stand-in for the animator helpers of the loading-button library (not served; the decompiled code
// reached them through a merged static holder): corner radius, width and height animations of a
// CircularProgressButton's morph.
package br.com.simplepass.loadingbutton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public final class Animations {
    private Animations() {
    }

    public static ObjectAnimator cornerAnimator(GradientDrawable drawable, float from, float to) {
        return ObjectAnimator.ofFloat(drawable, "cornerRadius", from, to);
    }

    public static ValueAnimator widthAnimator(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        return animator;
    }

    public static ValueAnimator heightAnimator(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        return animator;
    }
}
