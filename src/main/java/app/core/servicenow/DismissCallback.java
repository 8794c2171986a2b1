/*
 * Acts as a no-argument function that closes the dialog held in a shared reference and then the
 * observer's bottom sheet.
 */
package app.core.servicenow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {

    public final StatusObserver observer;
    public final Ref.ObjectRef dialogRef;

    /**
     * The dialog is read from the reference at call time, so the reference must hold it before
     * this runs.
     */
    @Override
    public Unit invoke() {
        ((ServiceNowDialog) dialogRef.element).dismiss();
        StatusObserver statusObserver = this.observer;
        ServiceNowBottomSheet bottomSheet = statusObserver.fragment;
        bottomSheet.dismiss();
        return Unit.INSTANCE;
    }

    public DismissCallback(StatusObserver observer, Ref.ObjectRef dialogRef) {
        super(0);
        this.observer = observer;
        this.dialogRef = dialogRef;
    }
    
}
