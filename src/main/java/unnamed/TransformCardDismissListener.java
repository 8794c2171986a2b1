/*
 * Dismiss listener for a dialog on the transform card screen. Kinds 0 and 1 both call
 * finishWithResult(1, false) on the fragment, so the kind does not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import com.talrarix.myhome.ui.loyalty.TransformCardFragment;

public final class TransformCardDismissListener implements DialogInterface.OnDismissListener {
    // Selects which action onDismiss() runs.
    public final int kind;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((TransformCardFragment) this.target).finishWithResult(1, false);
                return;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        ((TransformCardFragment) this.target).finishWithResult(1, false);
    }

    public TransformCardDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
