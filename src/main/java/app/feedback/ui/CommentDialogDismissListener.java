/*
 * Clears the host's stored dialog reference when the dialog is dismissed, so the host no longer
 * holds that dialog.
 */
package app.feedback.ui;

import android.content.DialogInterface;

public final class CommentDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CommentDialogHost host;

    public final void onDismiss(DialogInterface dialog) {
        host.dialogRef.element = null;
    }

    public CommentDialogDismissListener(CommentDialogHost dialogHost) {
        host = dialogHost;
    }
}
