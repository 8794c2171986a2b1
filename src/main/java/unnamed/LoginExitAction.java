package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.talrarix.myhome.ui.login.LoginActivityListener;

/**
 * Ends the login screen of a LoginActivityListener owner. Kind 0 first opens the app's store
 * listing, then finishes; kind 1 only finishes. Any other kind throws.
 */
public final class LoginExitAction extends r0.q.c.j implements r0.q.b.a<r0.m> {
    public final int kind;
    public final Object owner;

    public LoginExitAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final r0.m invoke() {
        int i = this.kind;
        if (i == 0) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.talrarix.myhome.prod"));
            ((LoginActivityListener) this.owner).activity.startActivity(intent);
            ((LoginActivityListener) this.owner).activity.finish();
            return r0.m.a;
        } else if (i == 1) {
            ((LoginActivityListener) this.owner).activity.finish();
            return r0.m.a;
        } else {
            throw null;
        }
    }
}
