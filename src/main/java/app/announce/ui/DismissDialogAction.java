package app.announce.ui;

import app.announce.filter.ZalnebexStatusDialog;

import r0.q.c.w;

public final class DismissDialogAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final w $dialog;

    public DismissDialogAction(w dialogRef) {
        super(0);
        this.$dialog = dialogRef;
    }

    @Override
    public r0.m invoke() {
        ((ZalnebexStatusDialog) this.$dialog.a).dismiss();
        return r0.m.a;
    }
}
