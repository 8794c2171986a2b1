/*
 * Runs one of two exit paths on the LoginActivityV2 held as owner. Kind 0 opens a fixed web
 * address with a VIEW intent and then finishes the activity, kind 1 only finishes it, and any
 * other kind throws.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.talrarix.myhome.ui.login.LoginActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginExitAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public LoginExitAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // startActivity runs before finish. If no installed app handles the intent,
            // startActivity throws ActivityNotFoundException and finish is never reached.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.talrarix.myhome.prod"));
            ((LoginActivityV2) this.owner).startActivity(intent);
            ((LoginActivityV2) this.owner).finish();
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((LoginActivityV2) this.owner).finish();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
