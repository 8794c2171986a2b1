/*
 * Zero-argument callback that first dismisses the captured status dialog and then asks the
 * fragment's activity to go back.
 */
package app.announce.ui;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.ui.kolibri.announce.AnnounceFragment;

import app.announce.filter.ZalnebexStatusDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final AnnounceFragment this$0;
    public final ZalnebexStatusDialog $dialog;

    public DismissAndBackAction(AnnounceFragment $receiver, ZalnebexStatusDialog dialogRef) {
        super(0);
        this.this$0 = $receiver;
        this.$dialog = dialogRef;
    }

    @Override
    public Unit invoke() {
        this.$dialog.dismiss();
        // If the fragment is no longer attached, getActivity returns null and only the dismissal
        // happens.
        ComponentActivity activity = this.this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
