/*
 * Zero-argument callback that only dismisses the captured status dialog, without going back.
 */
package app.announce.ui;

import app.announce.filter.ZalnebexStatusDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final ZalnebexStatusDialog $dialog;

    public DismissDialogAction(ZalnebexStatusDialog dialogRef) {
        super(0);
        this.$dialog = dialogRef;
    }

    @Override
    public Unit invoke() {
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
