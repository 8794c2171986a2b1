/*
 * Runs when the success dialog's send action fires. It first dismisses the dialog held in the
 * shared reference. Then, for as long as the fragment still has an activity, it sets the result to
 * OK, sets the closing animation and finishes that activity.
 */
package app.zalnebex.announces.form;

import android.app.Activity;

import app.announce.filter.ZalnebexStatusDialog;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DismissAnnounceAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef $dialog;
    public final CreateAnnounceStateObserver this$0;

    public DismissAnnounceAction(CreateAnnounceStateObserver createAnnounceStateObserver, Ref.ObjectRef dialogRef) {
        super(0);
        this.this$0 = createAnnounceStateObserver;
        this.$dialog = dialogRef;
    }

    @Override
    public Unit invoke() {
        ((ZalnebexStatusDialog) this.$dialog.element).dismiss();
        // Each step reads getActivity again and skips on null, so a fragment with no activity only
        // dismisses the dialog.
        Activity activity = this.this$0.$this_apply.getActivity();
        if (activity != null) {
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1);
        }
        Activity activity2 = this.this$0.$this_apply.getActivity();
        if (activity2 != null) {
            activity2.overridePendingTransition(R.anim.stay, R.anim.activity_out_y_bottom);
        }
        Activity activity3 = this.this$0.$this_apply.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
        return Unit.INSTANCE;
    }
}
