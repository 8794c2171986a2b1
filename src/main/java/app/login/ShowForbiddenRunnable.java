package app.login;

import app.util.json.errors.JsonErrors;

import timber.log.Timber;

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
        // The view is reached through the retry action and then the task's activity. If the
        // lookup or the transition throws, the error is only logged and reported.
        try {
            ((MotionLayout)retryAction.forbiddenErrorTask.outer
                .findViewById(R.id.ml_login)).transitionToState(R.id.login_forbidden);
        } catch (Exception exception) {
            Timber.d("Tried launching a delayed action but encountered an exception : " + exception);
            JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }
}
