/*
 * Fills the login activity's forbidden screen from an error and arms the step that reveals it. run
 * reads the error description carried by the throwable, binds the user's first name, brand and
 * picture, shows the message as HTML and picks a brand logo drawable by name. Before that it
 * stores a RetryDelayAction as the activity's pending action and marks the activity idle. The
 * login animation listener reads both of these and later invokes that action, which waits 500 ms
 * and hands off to ShowForbiddenRunnable to switch the layout state.
 */
package app.login;

import timber.log.Timber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.util.json.errors.JsonErrors;
import app.error.ErrorDescriptionException;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// This runnable fills the Forbidden screen with the details of the given error
public final class ForbiddenErrorTask implements Runnable {

    public final Throwable throwable;
    public final LoginActivityV2 outer;

    public ForbiddenErrorTask(
        final Throwable throwable,
        final LoginActivityV2 outer
    ) {
        this.throwable = throwable;
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            // The pending action and the idle flag are set before the views are filled, so they
            // are in place even if a later step throws into the catch below.
            outer.pendingAction = new RetryDelayAction();
            LoginActivityV2 activity = outer;
            activity.isIdle = true;
            // Every read casts the throwable to ErrorDescriptionException. Any other throwable
            // type fails here with ClassCastException, which the catch logs and reports, leaving
            // the screen unfilled.
            activity.bindUser(
                ((ErrorDescriptionException) throwable).errorDescription.firstName,
                ((ErrorDescriptionException) throwable).errorDescription.brandId,
                ((ErrorDescriptionException) throwable).errorDescription.pictureUrl);
            TextView tv_forbidden = (TextView) outer.findViewById(R.id.tv_forbidden);
            Intrinsics.checkExpressionValueIsNotNull(tv_forbidden, "tv_forbidden");
            // The message goes through String.valueOf first, so a null message shows as the text
            // "null" instead of throwing. Legacy HTML mode lets it carry markup such as bold text
            // or line breaks.
            tv_forbidden.setText(
                HtmlCompat.fromHtml(String.valueOf(((ErrorDescriptionException) throwable)
                    .errorDescription.message), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ImageView iv_forbidden = (ImageView) outer.findViewById(R.id.iv_forbidden);
            Context baseContext = outer.getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
            Resources resources = baseContext.getResources();
            // The brand id is turned into a drawable name and then resolved at runtime with
            // getIdentifier. If no drawable has that name the id is 0, and setImageResource leaves
            // the view with no image.
            String logoFromName = Brand.Companion.getLogoFromName(((ErrorDescriptionException) throwable)
                .errorDescription.brandId);
            Context baseContext1 = outer.getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext1, "baseContext");
            iv_forbidden.setImageResource(
                resources.getIdentifier(
                    logoFromName,
                    "drawable",
                    baseContext1.getPackageName()));
        } catch (Exception exception) {
            // An exception from any step above is only logged and reported, so run does not pass
            // it on to the handler that posted it.
            Timber.d("Tried launching a delayed action but encountered an exception : " + exception);
            JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }

    // Shows the forbidden state after a short delay
    final class RetryDelayAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Keeps the enclosing task so ShowForbiddenRunnable can reach the activity through it.
         */
        final ForbiddenErrorTask forbiddenErrorTask = ForbiddenErrorTask.this;

        RetryDelayAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // A new Handler binds to the calling thread's looper, so this must be invoked on a
            // thread that has one, such as the main thread. The 500 ms wait delays the forbidden
            // state after the animation that triggered it.
            new Handler().postDelayed(new ShowForbiddenRunnable(this), 500L);
            return Unit.INSTANCE;
        }
    }
}
