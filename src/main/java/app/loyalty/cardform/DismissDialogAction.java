/*
 * Wraps a MessageDialog in a zero-argument Kotlin function, so that code expecting a callback can
 * close that dialog when the callback runs.
 */
package app.loyalty.cardform;

import app.rating.MessageDialog;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MessageDialog $dialog;

    public DismissDialogAction(MessageDialog messageDialog) {
        super(0);
        this.$dialog = messageDialog;
    }

    @Override
    public kotlin.Unit invoke() {
        // Returns kotlin.Unit.INSTANCE after dismissing.
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
