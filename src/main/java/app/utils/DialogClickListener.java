package app.utils;

import android.content.DialogInterface;

import r0.m;
import r0.q.b.a;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final a callback;

    public DialogClickListener(a callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null callback makes the click a no-op, and which is ignored, so every button acts
        // alike.
        a action = callback;
        if (action != null) {
            m unit = (m) action.invoke();
        }
    }
}
