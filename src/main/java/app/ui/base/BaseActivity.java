package app.ui.base;

import android.view.View;

import app.data.repository.StoreRepository;
import app.error.EmptyResponseException;
import app.error.NotFoundException;
import app.error.TimeoutException;
import app.utils.UiMessages;
import app.session.AnalyticsTracker;
import app.session.LoginStatus;

import com.talrarix.myhome.prod.R;

import l0.b.c.l;

import r0.q.c.i;

/**
 * Base for screens that turn errors into snackbars. Dependencies resolve lazily, so nothing is
 * looked up until first use.
 */
public abstract class BaseActivity extends l {

    /**
     * Resolves to a LoginStatus that handleError reads. userSession resolves to an
     * AnalyticsTracker.
     */
    public final r0.c connectionChecker;
    public final r0.c userSession;

    public final AnalyticsTracker getUserSession() {
        return (AnalyticsTracker) this.userSession.getValue();
    }

    public BaseActivity() {
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.connectionChecker = kotlin.LazyKt.lazy(new BaseActivityConnectionProvider(this, "", null, injectionDefaults));
        this.userSession = kotlin.LazyKt.lazy(new BaseActivitySessionProvider(this, "", null, injectionDefaults));
    }

    /**
     * Same wiring as the no-arg constructor, but through the Alt providers, with layoutId handed
     * to the superclass.
     */
    public BaseActivity(int layoutId) {
        super(layoutId);
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.connectionChecker = kotlin.LazyKt.lazy(new BaseActivityConnectionProviderAlt(this, "", null, injectionDefaults));
        this.userSession = kotlin.LazyKt.lazy(new BaseActivitySessionProviderAlt(this, "", null, injectionDefaults));
    }

    public final void showSnackbar(String message, View view) {
        UiMessages.showSnackbar$default(UiMessages.INSTANCE, view, message, UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null, 56);
    }

    /**
     * Not logged in, or a TimeoutException, shows no connection. Otherwise EmptyResponseException
     * shows wrong credentials, NotFoundException shows account locked and anything else shows
     * server down.
     */
    public void handleError(Throwable throwable, View view) {
        String string;
        if (((LoginStatus) this.connectionChecker.getValue()).isLoggedIn() && !(throwable instanceof TimeoutException)) {
            if (throwable instanceof EmptyResponseException) {
                string = getString(R.string.error_wrong_credentials);
                i.b(string, "getString(R.string.error_wrong_credentials)");
                showSnackbar(string, view);
                return;
            } else if (throwable instanceof NotFoundException) {
                string = getString(R.string.error_account_locked);
                i.b(string, "getString(R.string.error_account_locked)");
                showSnackbar(string, view);
                return;
            } else {
                string = getString(R.string.error_server_down);
                i.b(string, "getString(R.string.error_server_down)");
                showSnackbar(string, view);
                return;
            }
        }
        string = getString(R.string.error_no_connection);
        i.b(string, "getString(R.string.error_no_connection)");
        showSnackbar(string, view);
    }
}
