package app.login;

import app.data.repository.AppUtils;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.repository.StoreRepository;
import app.error.ErrorDescriptionException;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;
import com.talrarix.myhome.ui.login.LoginActivityV2$LoginStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// This runnable fills the Forbidden screen with the details of the given error
public final class ForbiddenErrorTask implements Runnable {

    public final Throwable throwable;
    public final LoginActivityV2$LoginStateObserver outer;

    public ForbiddenErrorTask(
        final Throwable throwable,
        final LoginActivityV2$LoginStateObserver outer
    ) {
        this.throwable = throwable;
        this.outer = outer;
    }

    /**
     * Expects an ErrorDescriptionException. Any other type fails the first cast after the pending
     * action and the idle flag are already set, and is then only logged.
     */
    @Override
    public final void run() {
        try {
            // The animator listener runs this action when the animation ends, so the forbidden
            // state appears only after the animation stops.
            outer.this$0.pendingAction = new RetryDelayAction();
            LoginActivityV2 activity = outer.this$0;
            // Marks the activity idle so the animator listener ends both animators on their next
            // repeat.
            activity.isIdle = true;
            LoginActivityV2.bindUser(activity,
                ((ErrorDescriptionException) throwable).errorDescription.username,
                ((ErrorDescriptionException) throwable).errorDescription.brand,
                ((ErrorDescriptionException) throwable).errorDescription.email);
            TextView tv_forbidden = (TextView) outer.this$0.findCachedView(R.id.tv_forbidden);
            Intrinsics.checkExpressionValueIsNotNull(tv_forbidden, "tv_forbidden");
            tv_forbidden.setText(
                AppUtils.formatErrorMessage(outer.this$0, ((ErrorDescriptionException) throwable)
                    .errorDescription
                    .message));
            ImageView iv_forbidden = (ImageView) outer.this$0.findCachedView(R.id.iv_forbidden);
            Context baseContext = outer.this$0.getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
            Resources resources = baseContext.getResources();
            String logoFromName = Brand.Companion.getLogoFromName(((ErrorDescriptionException) throwable)
                .errorDescription
                .brand);
            Context baseContext1 = outer.this$0.getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext1, "baseContext");
            // The logo is found by resource name at run time. A name with no matching drawable
            // gives id 0.
            iv_forbidden.setImageResource(
                resources.getIdentifier(
                    logoFromName,
                    "drawable",
                    baseContext1.getPackageName()));
        } catch (Exception exception) {
            y0.a.a.d_4.a("Tried launching a delayed action but encountered an exception : " + exception, new Object[0]);
            d.b.a.a.a.L(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }

    // Shows the forbidden state after a short delay
    final class RetryDelayAction extends Lambda implements Function0<Unit> {
        final ForbiddenErrorTask forbiddenErrorTask = ForbiddenErrorTask.this;

        RetryDelayAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Posts the switch to the forbidden state 500 ms later, on a Handler bound to the
            // current thread's looper.
            new Handler().postDelayed(new ShowForbiddenRunnable(this), 500L);
            return Unit.INSTANCE;
        }
    }
}
