package app.login;

import app.data.repository.AppUtils;
import app.data.repository.StoreRepository;
import app.session.AnalyticsTracker;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// This is what we want to do when we choose to complete an In-App update
public final class CompleteUpdateAction extends Lambda implements Function0<Unit> {
    public final InAppUpdateHost outer;

    public CompleteUpdateAction(final InAppUpdateHost outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Unit invoke() {
        final AnalyticsTracker analytics = outer.this$0.getUserSession();
        String getString = outer.this$0.getString(R.string.analytics_update_restart);
        Intrinsics.checkExpressionValueIsNotNull(getString, "getString(R.string.analytics_update_restart)");
        // The restart event is tracked before completeUpdate, because completing an in-app update
        // may restart the app before later code runs.
        AppUtils.trackEvent(analytics, getString, null, 2, null);
        outer.this$0.getAppUpdateManager().completeUpdate();
        return Unit.INSTANCE;
    }
}
