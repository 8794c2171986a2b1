/*
 * Turns the edit form's state strings into feedback on the owning fragment. "error" shows an error
 * snackbar. "success" shows an info snackbar for the update and then triggers back navigation on
 * the hosting activity. Both branches call toggleSendLoader, and null or any other string does
 * nothing.
 */
package app.zalnebex.announces.form;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.zalnebex.form.EditAnnounceFragment;

import app.utils.UiMessages;

import androidx.lifecycle.Observer;

public final class EditAnnounceStateObserver<T> implements Observer {
    public final EditAnnounceFragment $this_apply;

    public EditAnnounceStateObserver(EditAnnounceFragment fragment) {
        this.$this_apply = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        onChanged((String) obj);
    }

    public final void onChanged(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash test is only a first filter and equals decides, so each branch needs both
            // the hash and the text to match.
            if (hashCode != -1867169789) {
                if (hashCode == 96784904 && str.equals("error")) {
                    UiMessages.INSTANCE.showSnackbar(this.$this_apply.requireView(), this.$this_apply.getString(R.string.zalnebex_form_error_service), UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
                    this.$this_apply.toggleSendLoader();
                }
            } else if (str.equals("success")) {
                UiMessages.INSTANCE.showSnackbar(this.$this_apply.requireView(), this.$this_apply.getString(R.string.zalnebex_form_success_updated), UiMessages.SnackbarType.INFO_SNACKBAR, 0, null, null);
                this.$this_apply.toggleSendLoader();
                // The back press runs only while the fragment has an activity. The snackbar was
                // already shown on the fragment's view before it.
                ComponentActivity activity = this.$this_apply.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
