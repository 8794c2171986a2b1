/*
 * Ends the session on logout. It logs the session manager out, removes stored account data and the
 * user and product caches, resets the remembered store, and finally broadcasts a logout intent for
 * receivers elsewhere to react to. All collaborators come in through the constructor, and onLogout
 * is the single entry point.
 */
package app.session;

import android.content.Context;
import android.content.Intent;

import app.data.repository.BrandRepository;
import app.data.repository.ProductRepository;
import app.data.repository.SessionRepository;
import app.data.repository.StoreRepository;
import app.session.storage.PreferencesStore;

import timber.log.Timber;

public final class LogoutHandler implements LogoutCallback {
    public final PreferencesStore sharedPreferencesManager;
    public final Context context;
    public final SessionManager authManager;
    public final BrandRepository adeoRepository;
    public final SessionRepository userRepository;
    public final StoreRepository storeRepository;
    public final ProductRepository productRepository;

    public LogoutHandler(
            PreferencesStore sharedPreferencesManager,
            Context context,
            SessionManager authManager,
            BrandRepository adeoRepository,
            SessionRepository userRepository,
            StoreRepository storeRepository,
            ProductRepository productRepository
    ) {
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.context = context;
        this.authManager = authManager;
        this.adeoRepository = adeoRepository;
        this.userRepository = userRepository;
        this.storeRepository = storeRepository;
        this.productRepository = productRepository;
    }

    @Override
    public void onLogout() {
        authManager.logout();
        // With SharedPreferencesStore this removes only the LDAP id and the notification and OAuth
        // tokens; per-user settings such as the tutorial and rating flags stay on the device.
        sharedPreferencesManager.clear();
        userRepository.clear();
        productRepository.clear();
        // Both the store id and the store cache are reset to null, so no store choice carries over
        // into the next session.
        storeRepository.setStoreId(null);
        storeRepository.setStoreCache(null);
        Intent broadCastIntent = new Intent();
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach apps that are in the stopped
        // state.
        broadCastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Receivers must register for exactly this action string to be told of the logout.
        broadCastIntent.setAction("com.talrarix.myhome.broadcast.logout");
        Timber.d("Sending Logout Broadcast");
        // The broadcast goes out only after all local state is cleared, so receivers already see
        // the logged-out state.
        context.sendBroadcast(broadCastIntent);
    }

}
