package app.utils;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts an optional no-argument Kotlin callback into a dialog button listener. Each click runs
 * the callback and ignores the dialog and the button that was pressed.
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final Function0 callback;

    public DialogClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 action = callback;
        // With a null callback the click does nothing.
        if (action != null) {
            Unit unit = (Unit) action.invoke();
        }
    }
}
