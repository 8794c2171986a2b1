/*
 * Handles both buttons of the rate-the-app dialog built by ShowRateDialogAction. The positive
 * button leaves the current screen, opens the app's store listing and logs an OK event; the
 * negative button logs a later event and leaves the screen. After either, the product state is
 * marked as having pushed the rating, which stops ShowRateDialogAction from showing the dialog
 * again.
 */
package app.feedback.ui;

import app.data.repository.AppUtils;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.CreateFeedbackFragment;


public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowRateDialogAction action;

    public RateDialogClickListener(ShowRateDialogAction showRateDialogAction) {
        this.action = showRateDialogAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        if (i != -2) {
            if (i == -1) {
                ComponentActivity activity = this.action.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                try {
                    // The Play Store app's market URI is tried first; if no activity can handle
                    // it, the same listing is opened as a web page instead.
                    this.action.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.talrarix.myhome.prod")));
                } catch (ActivityNotFoundException exception) {
                    this.action.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.talrarix.myhome.prod")));
                }
                this.action.fragment.getAnalyticsTracker().trackScreen(R.string.analytics_rate_dialog_ok, null);
            }
        } else {
            this.action.fragment.getAnalyticsTracker().trackScreen(R.string.analytics_rate_dialog_later, null);
            ComponentActivity activity2 = this.action.fragment.getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            }
        }
        CreateFeedbackFragment.getProductState(this.action.fragment).setPushedRating(true);
    }
}
