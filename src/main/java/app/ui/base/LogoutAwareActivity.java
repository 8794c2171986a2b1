/*
 * Activity base for screens that need a logged-in user with brands loaded. onCreate sends the user
 * to LoginActivityV2 in a fresh task when SearchFilters lacks a user or brands. While the activity
 * is resumed, a LogoutReceiver listens for the logout broadcast and does the same. Every plain
 * launch goes through startActivityForResult with request code 13. onActivityResult closes this
 * screen and passes the result up when either redirect flag is set, so nested screens of this type
 * each forward it in turn.
 */
package app.ui.base;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.data.zalnebex.SearchFilters;
import app.session.storage.PreferencesStore;

import com.talrarix.myhome.ui.login.LoginActivityV2;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import timber.log.Timber;

public abstract class LogoutAwareActivity extends BaseActivity {

    /**
     * Matches only the logout action string; onResume registers logoutReceiver with it.
     */
    public final IntentFilter logoutFilter;

    private final Lazy networkStatus;
    /**
     * Resolves lazily to a LogoutCallback.
     */
    public final Lazy repository;
    private final Lazy session;

    public final BroadcastReceiver logoutReceiver;

    public final SearchFilters getSession() {
        return (SearchFilters) this.session.getValue();
    }

    /**
     * Returns the injected PreferencesStore.
     */
    public final PreferencesStore getNetworkStatus() {
        return (PreferencesStore) this.networkStatus.getValue();
    }

    public LogoutAwareActivity() {
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.repository = LazyKt.lazy(new LogoutAwareRepositoryProvider(this, "", null, injectionDefaults));
        this.session = LazyKt.lazy(new LogoutAwareSessionProvider(this, "", null, injectionDefaults));
        this.networkStatus = LazyKt.lazy(new LogoutAwareNetworkStatusProvider(this, "", null, injectionDefaults));
        this.logoutFilter = new IntentFilter("com.talrarix.myhome.broadcast.logout");
        this.logoutReceiver = new LogoutReceiver(this);
    }

    public LogoutAwareActivity(int layoutId) {
        super(layoutId);
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.repository = LazyKt.lazy(new LogoutAwareRepositoryProvider(this, "", null, injectionDefaults));
        this.session = LazyKt.lazy(new LogoutAwareSessionProvider(this, "", null, injectionDefaults));
        this.networkStatus = LazyKt.lazy(new LogoutAwareNetworkStatusProvider(this, "", null, injectionDefaults));
        this.logoutFilter = new IntentFilter("com.talrarix.myhome.broadcast.logout");
        this.logoutReceiver = new LogoutReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSession resolves SearchFilters on its first call. If either field is null the user is
        // sent to login. Example: a user that is set but brands that are null still redirects.
        if (getSession().user == null || getSession().brands == null) {
            Intent intent = AnkoInternals.createIntent(this, LoginActivityV2.class, new Pair[0]);
            // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK clears the existing
            // task, so the login screen becomes its only activity and Back cannot return here.
            intent.addFlags(32768);
            intent.addFlags(268435456);
            // super.startActivity skips this class's request-code override. finish closes the
            // screen, but subclass code placed after super.onCreate still runs.
            super.startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause.
        registerReceiver(logoutReceiver, logoutFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // that error is only logged here.
            unregisterReceiver(logoutReceiver);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Turns every plain launch into a result launch with code 13, so onActivityResult sees
        // what the child returns.
        startActivityForResult(intent, 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. Example: a child that finishes with RESULT_OK and
        // REDIRECT_TO_LOYALTY_EXTRA true makes this screen return the same intent and finish as
        // well. A null intent, a cancelled result or both flags false go to the normal handling.
        if (resultCode == -1 && ((data != null && data.getBooleanExtra("REDIRECT_TO_LOYALTY_EXTRA", false)) || (data != null && data.getBooleanExtra("REDIRECT_TO_MAIN_SHOWCASE_EXTRA", false)))) {
            setResult(-1, data);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
