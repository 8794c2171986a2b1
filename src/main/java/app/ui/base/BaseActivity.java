/*
 * Base activity that turns failures into error snackbars for its subclasses. Each constructor
 * wraps two provider objects in LazyKt.lazy, so the Koin lookups run only on first use. The
 * LoginStatus is read only when handleError runs, and the AnalyticsTracker only through
 * getUserSession. handleError picks a message string from the error type and the login state, then
 * passes it to showSnackbar, which shows it on the given view.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.error.EmptyResponseException;
import app.error.NotFoundException;
import app.error.TimeoutException;
import app.utils.UiMessages;
import app.session.AnalyticsTracker;
import app.session.LoginStatus;

import com.talrarix.myhome.prod.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Resolves to a LogoutStatus-free LoginStatus object; handleError reads it to choose between
     * the no-connection message and the server-side messages.
     */
    private final Lazy connectionChecker;
    /**
     * Resolves to an AnalyticsTracker and is read only through getUserSession.
     */
    private final Lazy userSession;

    public final AnalyticsTracker getUserSession() {
        return (AnalyticsTracker) this.userSession.getValue();
    }

    public BaseActivity() {
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        // Both fields are final, so each constructor assigns both; the providers do not run until
        // the first getValue.
        this.connectionChecker = LazyKt.lazy(new BaseActivityConnectionProvider(this, "", null, injectionDefaults));
        this.userSession = LazyKt.lazy(new BaseActivitySessionProvider(this, "", null, injectionDefaults));
    }

    /**
     * Same wiring as the no-arg constructor, with layoutId handed to the superclass.
     */
    public BaseActivity(int layoutId) {
        super(layoutId);
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.connectionChecker = LazyKt.lazy(new BaseActivityConnectionProvider(this, "", null, injectionDefaults));
        this.userSession = LazyKt.lazy(new BaseActivitySessionProvider(this, "", null, injectionDefaults));
    }

    public final void showSnackbar(String message, View view) {
        // Every message goes out as an error snackbar; the 0 and the trailing nulls are passed
        // unchanged to UiMessages.
        UiMessages.INSTANCE.showSnackbar(view, message, UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
    }

    public void handleError(Throwable throwable, View view) {
        String string;
        // Only a logged-in, non-timeout error reaches the type checks; a logged-out status or a
        // TimeoutException falls through to error_no_connection. Example: an
        // EmptyResponseException while logged in shows error_wrong_credentials, but the same
        // exception while logged out shows error_no_connection.
        if (((LoginStatus) this.connectionChecker.getValue()).isLoggedIn() && !(throwable instanceof TimeoutException)) {
            if (throwable instanceof EmptyResponseException) {
                string = getString(R.string.error_wrong_credentials);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_wrong_credentials)");
                showSnackbar(string, view);
                return;
            } else if (throwable instanceof NotFoundException) {
                string = getString(R.string.error_account_locked);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_account_locked)");
                showSnackbar(string, view);
                return;
            } else {
                // Any other throwable ends here while logged in, including null, since instanceof
                // is false for null.
                string = getString(R.string.error_server_down);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_server_down)");
                showSnackbar(string, view);
                return;
            }
        }
        string = getString(R.string.error_no_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_connection)");
        showSnackbar(string, view);
    }
}
