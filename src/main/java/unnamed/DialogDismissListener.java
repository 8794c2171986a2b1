/*
 * Button listener for a message dialog that dismisses the dialog and then runs its primary action
 * (kind 0) or secondary action (kind 1), when one is set.
 */
package unnamed;

import android.view.View;

import app.rating.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((MessageDialog) this.target).dismiss();
                // Dismissal comes first, so a null secondary action still closes the dialog and
                // nothing else happens.
                Function0<Unit> aVar2 = ((MessageDialog) this.target).onSecondaryAction;
                if (aVar2 != null) {
                    aVar2.invoke();
                    return;
                }
                return;
            }
            throw null;
        }
        ((MessageDialog) this.target).dismiss();
        // The primary action follows the same order: dismiss, then run the callback only when it
        // is non-null.
        Function0<Unit> aVar3 = ((MessageDialog) this.target).onPrimaryAction;
        if (aVar3 != null) {
            aVar3.invoke();
        }
    }

    public DialogDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
