package app.zalnebex.announces.form;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.zalnebex.form.EditAnnounceFragment;

import app.utils.UiMessages;

import l0.p.t;

/**
 * Reacts to edit-announce state strings. Null and any state other than "error" or "success" are
 * ignored.
 */
public final class EditAnnounceStateObserver<T> implements t {
    public final EditAnnounceFragment $this_apply;

    public EditAnnounceStateObserver(EditAnnounceFragment fragment) {
        this.$this_apply = fragment;
    }

    @Override // l0.p.t
    public final void a(Object obj) {
        onChanged((String) obj);
    }

    public final void onChanged(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash is matched first, then equals confirms the exact string, so a string with a
            // colliding hash does nothing.
            if (hashCode != -1867169789) {
                if (hashCode == 96784904 && str.equals("error")) {
                    UiMessages.showSnackbar$default(UiMessages.INSTANCE, this.$this_apply.requireView(), this.$this_apply.getString(R.string.zalnebex_form_error_service), UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null, 56);
                    this.$this_apply.toggleSendLoader();
                }
            } else if (str.equals("success")) {
                // The snackbar shows first and the loader toggles next. Then the screen goes back,
                // but only while an activity is attached.
                UiMessages.showSnackbar$default(UiMessages.INSTANCE, this.$this_apply.requireView(), this.$this_apply.getString(R.string.zalnebex_form_success_updated), UiMessages.SnackbarType.INFO_SNACKBAR, 0, null, null, 56);
                this.$this_apply.toggleSendLoader();
                ComponentActivity activity = this.$this_apply.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
