package app.announce.ui;

import androidx.activity.ComponentActivity;

import com.talrarix.myhome.ui.zalnebex.announce.AnnounceFragment$CloseListener;

import app.announce.filter.ZalnebexStatusDialog;

import r0.q.c.w;

public final class DismissAndBackAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final AnnounceFragment$CloseListener this$0;
    public final w $dialog;

    public DismissAndBackAction(AnnounceFragment$CloseListener $receiver, w dialogRef) {
        super(0);
        this.this$0 = $receiver;
        this.$dialog = dialogRef;
    }

    @Override
    public r0.m invoke() {
        ((ZalnebexStatusDialog) this.$dialog.a).dismiss();
        ComponentActivity activity = this.this$0.this$0.getActivity();
        // With no activity, back navigation is skipped, but the dismiss has already run.
        if (activity != null) {
            activity.onBackPressed();
        }
        return r0.m.a;
    }
}
