/*
 * Answers the logout broadcast by sending its LogoutAwareActivity to LoginActivityV2 and closing
 * that activity; the broadcast's context and intent are not read.
 */
package app.ui.base;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrarix.myhome.ui.login.LoginActivityV2;


import kotlin.Pair;
import timber.log.Timber;

public final class LogoutReceiver extends BroadcastReceiver {
    public final LogoutAwareActivity activity;

    public LogoutReceiver(LogoutAwareActivity logoutAwareActivity) {
        this.activity = logoutAwareActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Received Logout Intent", new Object[0]);
        Intent restartIntent = AnkoInternals.createIntent(activity, LoginActivityV2.class, new Pair[0]);
        // Uses the same flags as LogoutAwareActivity.onCreate. The launch goes through the
        // activity's own startActivity, which turns it into a result launch with code 13.
        restartIntent.addFlags(32768);
        restartIntent.addFlags(268435456);
        activity.startActivity(restartIntent);
        activity.finish();
    }
}
