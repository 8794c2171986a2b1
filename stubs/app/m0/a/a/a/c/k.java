// Stand-in for the animator listener of the loading-button library (not served), under its short
// name: runs one action when the animation starts and one when it ends.
package m0.a.a.a.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class k extends AnimatorListenerAdapter {
    private final Function0<Unit> onStart;
    private final Function0<Unit> onEnd;

    public k(Function0<Unit> onStart, Function0<Unit> onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onStart.invoke();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
