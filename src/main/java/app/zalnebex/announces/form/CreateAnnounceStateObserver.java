/*
 * Reacts to the create form's state strings by updating the owning fragment. On "error" it shows
 * an error snackbar. On "success" it opens a status dialog in the CREATED state, sets
 * DismissAnnounceAction as its send action and logs an analytics event. Both branches call
 * toggleSendLoader on the fragment, and null or any other string does nothing.
 */
package app.zalnebex.announces.form;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.zalnebex.form.CreateAnnounceFragment;

import app.data.repository.StoreRepository;
import app.announce.filter.ZalnebexDialogState;
import app.announce.filter.ZalnebexStatusDialog;
import app.session.AnalyticsTracker;
import app.utils.UiMessages;

import androidx.lifecycle.Observer;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;


public final class CreateAnnounceStateObserver<T> implements Observer {
    public final CreateAnnounceFragment $this_apply;

    public CreateAnnounceStateObserver(CreateAnnounceFragment fragment) {
        this.$this_apply = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Casts each emitted value to String and hands it to the typed overload.
        onChanged((String) obj);
    }

    public final void onChanged(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash is only a first filter and equals makes the final match, so a different
            // string that shares either hash value still falls through with no action.
            if (hashCode != -1867169789) {
                if (hashCode == 96784904 && str.equals("error")) {
                    UiMessages.INSTANCE.showSnackbar(this.$this_apply.requireView(), this.$this_apply.getString(R.string.zalnebex_form_error_service), UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
                    this.$this_apply.toggleSendLoader();
                }
            } else if (str.equals("success")) {
                // The dialog is held in a Ref.ObjectRef so that DismissAnnounceAction, created
                // before show(), can later reach the same dialog instance to dismiss it.
                Ref.ObjectRef dialog = new Ref.ObjectRef<>();
                FragmentActivity requireActivity = this.$this_apply.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                dialog.element = new ZalnebexStatusDialog(requireActivity, ZalnebexDialogState.CREATED);
                ((ZalnebexStatusDialog) dialog.element).sendAction = new DismissAnnounceAction(this, dialog);
                ((ZalnebexStatusDialog) dialog.element).show();
                this.$this_apply.toggleSendLoader();
                AnalyticsTracker tracker = this.$this_apply.getAnalyticsTracker();
                String eventName = this.$this_apply.getString(R.string.analytics_zalnebex_new_announce);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.analytics_zalnebex_new_announce)");
                // The event carries one parameter, "OfferType", set from the fragment's announce
                // type.
                tracker.trackEvent(eventName, BundleKt.bundleOf(new Pair[]{new Pair<>("OfferType", this.$this_apply.getAnnounceType())}));
            }
        }
    }
}
