/*
 * Reacts to the login animation ending or repeating, using two fields it reads on the login
 * activity. On each repeat it checks the activity's idle flag, and once that flag is set it ends
 * both animators after 50 ms. On end it runs whatever action the activity currently holds as
 * pending, such as the delayed forbidden-screen step set by ForbiddenErrorTask.
 */
package app.login;

import app.util.json.errors.JsonErrors;

import timber.log.Timber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;

import com.talrarix.myhome.ui.login.LoginActivityV2;

// Runs the pending action when the animation ends and stops both animators once the activity is idle
public final class LoginAnimatorListener implements Animator.AnimatorListener {

    public final LoginActivityV2 activity;
    public final ObjectAnimator firstAnimator, secondAnimator;

    public LoginAnimatorListener(
        final LoginActivityV2 activity,
        final ObjectAnimator firstAnimator,
        final ObjectAnimator secondAnimator
    ) {
        this.activity = activity;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // Nothing to do
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        Timber.d("TTT ANIMATION END CALLED");
        // pendingAction must be assigned before this animation ends. It is read at end time, not
        // when the listener is made, so the most recently set action is the one that runs.
        activity.pendingAction.invoke();

    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // Nothing to do
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        Timber.d("ANIMATION REPEAT");
        // While the activity is not idle, nothing is done and the animation keeps repeating.
        if (!activity.isIdle) {
            Timber.d("TTT ANIMATION NOT PAUSED");
        } else {
            Timber.d("TTT ANIMATION PAUSED");
            // The animators are ended 50 ms later rather than inside the repeat callback. An
            // exception from end() is logged and reported instead of escaping the handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        firstAnimator.end();
                        secondAnimator.end();
                    } catch (Exception exception) {
                        Timber.d("Tried launching a delayed action but encountered an exception : " + exception);
                        JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
                    }
                }
            }, 50L);
        }
    }
}
