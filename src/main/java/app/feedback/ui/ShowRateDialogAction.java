/*
 * When invoked, either goes straight back or shows a non-cancelable rate-the-app dialog whose two
 * answers RateDialogClickListener handles.
 */
package app.feedback.ui;

import android.app.AlertDialog;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.CreateFeedbackFragment;

public final class ShowRateDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final CreateFeedbackFragment fragment;

    public ShowRateDialogAction(CreateFeedbackFragment createFeedbackFragment) {
        super(0);
        this.fragment = createFeedbackFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        // The dialog appears only when rating is unanswered and the app was launched at least
        // twice; a count of 1 just goes back.
        if (CreateFeedbackFragment.getProductState(this.fragment).isPushedRating() || CreateFeedbackFragment.getProductState(this.fragment).getLaunchCount() < 2) {
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return kotlin.Unit.INSTANCE;
        }
        // One listener serves both buttons and tells them apart by the button code it receives.
        RateDialogClickListener rateDialogClickListener = new RateDialogClickListener(this);
        // setCancelable(false) is applied to the shown dialog, so back presses and outside taps
        // cannot dismiss it and the user must pick a button, which is what records the rating as
        // pushed.
        new AlertDialog.Builder(this.fragment.getActivity(), R.style.DialogTheme).setTitle(R.string.rate_application).setMessage(R.string.do_you_like).setPositiveButton(R.string.ok, rateDialogClickListener).setNegativeButton(R.string.later, rateDialogClickListener).show().setCancelable(false);
        return kotlin.Unit.INSTANCE;
    }
}
