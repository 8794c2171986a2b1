package app.loyalty.cardform;

import app.rating.MessageDialog;

/**
 * No-argument action that closes the given dialog.
 */
public final class DismissDialogAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final MessageDialog $dialog;

    public DismissDialogAction(MessageDialog messageDialog) {
        super(0);
        this.$dialog = messageDialog;
    }

    @Override
    public r0.m invoke() {
        // Returns r0.m.a after dismissing.
        this.$dialog.dismiss();
        return r0.m.a;
    }
}
