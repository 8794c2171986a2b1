/*
 * Completes a downloaded in-app update from the login activity. It records an analytics event
 * named by a string resource, then asks the activity's update manager to install the update.
 */
package app.login;

import com.talrarix.myhome.ui.login.LoginActivityV2;

import app.session.AnalyticsTracker;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// This is what we want to do when we choose to complete an In-App update
public final class CompleteUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivityV2 outer;

    public CompleteUpdateAction(final LoginActivityV2 outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Unit invoke() {
        final AnalyticsTracker analytics = outer.getUserSession();
        String getString = outer.getString(R.string.analytics_update_restart);
        Intrinsics.checkExpressionValueIsNotNull(getString, "getString(R.string.analytics_update_restart)");
        // The event is tracked first because completing a flexible update restarts the app, so
        // this is the last point where it can be sent.
        analytics.trackEvent(getString, null);
        outer.getAppUpdateManager().completeUpdate();
        return Unit.INSTANCE;
    }
}
