package app.login;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.talrarix.myhome.prod.R;

// This runnable shows the Forbidden screen.
public final class ShowForbiddenRunnable implements Runnable {
    public final ForbiddenErrorTask.RetryDelayAction retryAction;

    public ShowForbiddenRunnable(final ForbiddenErrorTask.RetryDelayAction retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public final void run() {
        // The view is reached through the retry action and then the observer's activity. If the
        // lookup or the transition throws, the error is only logged and reported.
        try {
            ((MotionLayout)retryAction.forbiddenErrorTask.outer
                .this$0.findCachedView(R.id.ml_login))
                .u(R.id.login_forbidden);
        } catch (Exception exception) {
            y0.a.a.d_4.a("Tried launching a delayed action but encountered an exception : " + exception, new Object[0]);
            d.b.a.a.a.L(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }
}
