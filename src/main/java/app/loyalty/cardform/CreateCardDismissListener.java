/*
 * Dialog dismiss listener that ends the create-card fragment by calling
 * CreateCardFragment.finishWithResult with result code 1, whichever way the dialog was closed.
 */
package app.loyalty.cardform;

import android.content.DialogInterface;

import com.talrarix.myhome.ui.loyalty.CreateCardFragment;

public final class CreateCardDismissListener implements DialogInterface.OnDismissListener {
    public final CreateCardFragment fragment;

    @Override
    public final void onDismiss(DialogInterface it) {
        CreateCardFragment.finishWithResult(this.fragment, 1);
    }

    public CreateCardDismissListener(CreateCardFragment fragment) {
        this.fragment = fragment;
    }
}
