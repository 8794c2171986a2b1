/*
 * Holds the session manager, session repository, preferences store and brand repository for the
 * login flow, as a view model with no methods of its own. The constructor checks every argument
 * for null before storing it. Each dependency is then read directly through its public final field
 * by whatever code uses the view model.
 */
package app.login;

import app.data.repository.BrandRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ViewModel {
    public final SessionManager authManager;
    public final SessionRepository userRepository;
    public final PreferencesStore sharedPreferencesManager;
    public final BrandRepository adeoRepository;

    public AuthViewModel(
        final SessionManager authManager,
        final SessionRepository userRepository,
        final PreferencesStore sharedPreferencesManager,
        final BrandRepository adeoRepository
    ) {
        // All four null checks come before the first assignment, and each check carries the
        // argument's name, so a failed construction names the dependency that was missing.
        Intrinsics.checkParameterIsNotNull(authManager, "authManager");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager, "sharedPreferencesManager");
        Intrinsics.checkParameterIsNotNull(adeoRepository, "adeoRepository");
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.adeoRepository = adeoRepository;
    }
}
