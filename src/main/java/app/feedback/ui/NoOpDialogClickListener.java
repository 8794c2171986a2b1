/*
 * Provides one shared dialog click listener that ignores every click; the single INSTANCE is
 * created when the class is initialized.
 */
package app.feedback.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE;

    public final void onClick(DialogInterface dialog, int which) {
    }

    static {
        NoOpDialogClickListener listener = new NoOpDialogClickListener();
        INSTANCE = listener;
    }
}
