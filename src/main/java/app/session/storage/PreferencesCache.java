/*
 * Pairs the per-user SecurePreferences with the user id they were opened for, so they can be
 * reused while that id stays the same.
 */
package app.session.storage;

import com.securepreferences.SecurePreferences;

public final class PreferencesCache {
    public String userId;
    public SecurePreferences preferences;
}
