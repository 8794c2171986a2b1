package app.zalnebex.announces.form;

import android.app.Activity;

import app.announce.filter.ZalnebexStatusDialog;

import com.talrarix.myhome.prod.R;

import r0.m;
import r0.q.c.j;
import r0.q.c.w;

/**
 * Runs when the dialog's send action fires. It closes the dialog, then sets the result and the
 * exit transition, then finishes the host activity.
 */
public final class DismissAnnounceAction extends j implements r0.q.b.a<m> {
    public final w $dialog;
    public final CreateAnnounceStateObserver this$0;

    public DismissAnnounceAction(CreateAnnounceStateObserver createAnnounceStateObserver, w dialogRef) {
        super(0);
        this.this$0 = createAnnounceStateObserver;
        this.$dialog = dialogRef;
    }

    @Override // r0.q.b.a
    public m invoke() {
        ((ZalnebexStatusDialog) this.$dialog.a).dismiss();
        // The activity is read again before each step, and a step is skipped if it is null. -1 is
        // RESULT_OK.
        Activity activity = this.this$0.$this_apply.getActivity();
        if (activity != null) {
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
        return m.a;
    }
}
