/*
 * Closes the login screen by opening the next activity once the delayed success step fires. A user
 * with a terms-of-use approval date goes to MainActivity, and a user without one goes to
 * TncActivity with a slide-up transition. The login activity is finished on either path. An
 * exception from any step is logged and reported instead of escaping the handler.
 */
package app.login;

import org.jetbrains.anko.internals.AnkoInternals;
import app.util.json.errors.JsonErrors;

import timber.log.Timber;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.tnc.TncActivity;

import kotlin.Pair;

// This runnable opens MainActivity, or TncActivity when the terms of use have not been approved yet
public final class TouRedirectTask implements Runnable {
    public final LoginActivityV2 activity;
    public final LoginSuccessAction successAction;

    public TouRedirectTask(
        final LoginActivityV2 activity,
        final LoginSuccessAction successAction
    ) {
        this.activity = activity;
        this.successAction = successAction;
    }

    @Override
    public final void run() {
        try {
            // Only the presence of the approval date is checked, not its value. The user comes
            // from the success action that scheduled this task.
            if (successAction.user.getDateTouApproval() != null) {
                activity.startActivity(AnkoInternals.createIntent(
                    activity,
                    MainActivity.class,
                    new Pair[0]));
            } else {
                activity.startActivity(AnkoInternals.createIntent(
                    activity,
                    TncActivity.class,
                    new Pair[0]));
                // This call must follow startActivity to apply to that launch: the new screen
                // slides in from the bottom while the login screen stays in place.
                activity.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay);
            }
            // Finishing removes the login screen from the back stack, so pressing back from the
            // next screen does not return to it.
            activity.finish();
        } catch (final Exception exception) {
            Timber.d("Tried launching a delayed action but encountered an exception : " + exception);
            JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }
}
