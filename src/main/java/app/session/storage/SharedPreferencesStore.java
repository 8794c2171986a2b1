/*
 * Implements PreferencesStore over SecurePreferences in two tiers. Main preferences hold the
 * StorageKey entries: the LDAP id, both tokens, the update prompt and the migration flag. Per-user
 * preferences, opened for the LDAP id currently saved, hold the PreferenceKey settings.
 * getPreferences opens and caches the per-user preferences and, once per install, moves
 * PreferenceKey values out of the main preferences into them. Until an LDAP id is saved, per-user
 * reads return defaults and per-user writes are dropped, so setLdap must come first. JSON values
 * go through Moshi.
 */
package app.session.storage;

import android.content.Context;
import android.os.Build;

import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo;
import com.talrarix.myhome.data.model.user.OAuthToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.securepreferences.SecurePreferences;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import timber.log.Timber;

public final class SharedPreferencesStore implements PreferencesStore {
    public final Context context;
    public final Moshi moshi;
    /**
     * These preferences do not depend on the user; getLdap reads the id from them that selects the
     * per-user preferences.
     */
    public final SecurePreferences mainPreferences;
    /**
     * Holds the last user's preferences so getPreferences does not reopen them on each call.
     */
    public PreferencesCache cache;

    public SharedPreferencesStore(Context context, Moshi moshi) {
        this.context = context;
        this.moshi = moshi;
        Timber.d("CURRENT CONTEXT : " + context);
        SecurePreferences preferences;
        // On Android P and later the Firebase instance id is passed to the main preferences'
        // constructor; on earlier versions that argument is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String phoneId = FirebaseInstanceId.getInstance().getId();
            preferences = new SecurePreferences(context, "", phoneId, null, 10000);
        } else {
            preferences = new SecurePreferences(context, "", null, null, 10000);
        }
        mainPreferences = preferences;
        cache = new PreferencesCache();
    }

    @Override
    public String getLdap() {
        return mainPreferences.getString(StorageKey.LDAP.name(), null);
    }

    @Override
    public void setLaunchCount(int count) {
        // The count is stored as text, so 3 is saved as "3". Failures are reported to Crashlytics
        // instead of being thrown, and with no LDAP id nothing is written.
        try {
            SecurePreferences preferences = getPreferences();
            if (preferences != null) {
                SecurePreferences.Editor editor = preferences.edit();
                editor.putString(PreferenceKey.LAUNCH_COUNT.name(), String.valueOf(count));
                editor.apply();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public LoyaltyFormInfo getLoyaltyFormInfo() {
        // Returns null when no LDAP id is saved or no form info was stored.
        try {
            SecurePreferences preferences = getPreferences();
            String json;
            if (preferences != null) {
                json = preferences.getString(PreferenceKey.LOYALTY_FORM_INFO.name(), null);
            } else {
                json = null;
            }
            return json != null ? moshi.adapter(LoyaltyFormInfo.class).fromJson(json) : null;
        } catch (IOException e) {
            // Malformed JSON makes Moshi throw IOException, which is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void clear() {
        // Only these three main entries go; HAS_MIGRATED_DATA, the update prompt and all per-user
        // values remain.
        StorageKey[] keys = new StorageKey[]{StorageKey.LDAP, StorageKey.NOTIFICATION_TOKEN, StorageKey.OAUTH_TOKEN};
        for (StorageKey key : keys) {
            SecurePreferences.Editor editor = mainPreferences.edit();
            editor.remove(key.name());
            editor.apply();
        }
    }

    @Override
    public void setUpdateVersionPrompt(Integer number) {
        try {
            SecurePreferences.Editor editor = mainPreferences.edit();
            // A null number removes the entry, so reading it back gives null.
            if (number == null) {
                editor.remove(StorageKey.UPDATE_VERSION_PROMPT.name());
            } else {
                editor.putString(StorageKey.UPDATE_VERSION_PROMPT.name(), String.valueOf(number));
            }
            editor.apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void setNotificationToken(String token) {
        SecurePreferences.Editor editor = mainPreferences.edit();
        editor.putString(StorageKey.NOTIFICATION_TOKEN.name(), token);
        editor.apply();
    }

    @Override
    public Integer getUpdateVersionPrompt() {
        Integer number;
        try {
            // A missing entry gives null, but a stored value that does not parse is reported to
            // Crashlytics and gives 0, so null and 0 mean different things to callers.
            number = null;
            String value = mainPreferences.getString(StorageKey.UPDATE_VERSION_PROMPT.name(), null);
            if (value != null) {
                number = Integer.parseInt(value);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            number = 0;
        }
        return number;
    }

    @Override
    public int getLaunchCount() {
        // Gives 0 when no LDAP id is saved or no count is stored. A stored string that is not a
        // number fails parseInt, is reported, and also gives 0.
        int count;
        try {
            SecurePreferences preferences = getPreferences();
            String value = "0";
            if (preferences != null) {
                String stored = preferences.getString(PreferenceKey.LAUNCH_COUNT.name(), "0");
                if (stored != null) {
                    value = stored;
                }
            }
            count = Integer.parseInt(value);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            count = 0;
        }
        return count;
    }

    @Override
    public boolean isSeenTuto() {
        SecurePreferences preferences = getPreferences();
        // False while no LDAP id is saved, because there are no per-user preferences to read.
        return preferences != null ? preferences.getBoolean(PreferenceKey.SEEN_TUTO.name(), false) : false;
    }

    @Override
    public boolean isPushedRating() {
        SecurePreferences preferences = getPreferences();
        return preferences != null ? preferences.getBoolean(PreferenceKey.PUSHED_RATING.name(), false) : false;
    }

    @Override
    public void setTutoReview(boolean bool) {
        // With no LDAP id the flag is not written, and isTutoReview keeps returning false.
        SecurePreferences preferences = getPreferences();
        if (preferences != null) {
            SecurePreferences.Editor editor = preferences.edit();
            editor.putBoolean(PreferenceKey.TUTO_REVIEW.name(), bool);
            editor.apply();
        }
    }

    @Override
    public boolean isTutoReview() {
        SecurePreferences preferences = getPreferences();
        return preferences != null ? preferences.getBoolean(PreferenceKey.TUTO_REVIEW.name(), false) : false;
    }

    @Override
    public OAuthToken getOAuthToken() {
        // Read from the main preferences, so the token can be found before any LDAP id is saved.
        try {
            String json = mainPreferences.getString(StorageKey.OAUTH_TOKEN.name(), null);
            return json != null ? moshi.adapter(OAuthToken.class).fromJson(json) : null;
        } catch (IOException e) {
            // Malformed stored JSON surfaces as an undeclared IOException through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setSeenTuto(boolean bool) {
        SecurePreferences preferences = getPreferences();
        if (preferences != null) {
            SecurePreferences.Editor editor = preferences.edit();
            editor.putBoolean(PreferenceKey.SEEN_TUTO.name(), bool);
            editor.apply();
        }
    }

    @Override
    public String getNotificationToken() {
        return mainPreferences.getString(StorageKey.NOTIFICATION_TOKEN.name(), null);
    }

    @Override
    public void setOAuthToken(OAuthToken token) {
        StorageKey key = StorageKey.OAUTH_TOKEN;
        Timber.d(toString());
        // A null token removes the entry, so getOAuthToken then returns null instead of failing to
        // parse.
        if (token != null) {
            SecurePreferences.Editor editor = mainPreferences.edit();
            editor.putString(key.name(), moshi.adapter(OAuthToken.class).toJson(token));
            editor.apply();
        } else {
            SecurePreferences.Editor editor = mainPreferences.edit();
            editor.remove(key.name());
            editor.apply();
        }
    }

    @Override
    public void setLoyaltyFormInfo(LoyaltyFormInfo info) {
        // Serialized with Moshi; with no LDAP id nothing is written.
        SecurePreferences preferences = getPreferences();
        if (preferences != null) {
            SecurePreferences.Editor editor = preferences.edit();
            editor.putString(PreferenceKey.LOYALTY_FORM_INFO.name(), moshi.adapter(LoyaltyFormInfo.class).toJson(info));
            editor.apply();
        }
    }

    @Override
    public void setLdap(String ldap) {
        // A new id makes the next getPreferences call open that user's preferences instead of the
        // cached ones.
        SecurePreferences.Editor editor = mainPreferences.edit();
        editor.putString(StorageKey.LDAP.name(), ldap);
        editor.apply();
    }

    @Override
    public void setPushedRating(boolean bool) {
        SecurePreferences preferences = getPreferences();
        if (preferences != null) {
            SecurePreferences.Editor editor = preferences.edit();
            editor.putBoolean(PreferenceKey.PUSHED_RATING.name(), bool);
            editor.apply();
        }
    }

    // Per-user preferences, cached for the current user; moves the old shared values over once
    public final SecurePreferences getPreferences() {
        // The saved LDAP id picks the user; with none, null comes back and every per-user accessor
        // falls back to its default.
        String userId = getLdap();
        SecurePreferences userPreferences = null;
        if (userId != null) {
            PreferencesCache cache = this.cache;
            if (cache != null) {
                StorageKey key = StorageKey.HAS_MIGRATED_DATA;
                // If the id matches the cached one, the cached instance is reused without being
                // reopened.
                if (Intrinsics.areEqual(cache.userId, userId)) {
                    userPreferences = cache.preferences;
                } else {
                    cache.userId = userId;
                    String phoneId = FirebaseInstanceId.getInstance().getId();
                    // The per-user preferences are opened with the Firebase instance id and the
                    // user id.
                    userPreferences = new SecurePreferences(context, phoneId, null, userId, 10000);
                    // HAS_MIGRATED_DATA lives in the main preferences, so the move runs once per
                    // install. Only the first user opened receives the old values; any later user
                    // starts with defaults.
                    if (!mainPreferences.getBoolean(key.name(), false)) {
                        for (PreferenceKey preferenceKey : PreferenceKey.values()) {
                            KClass<?> valueType = preferenceKey.valueType;
                            // Strings and booleans are copied only when present.
                            if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
                                String value = mainPreferences.getString(preferenceKey.name(), null);
                                if (value != null) {
                                    SecurePreferences.Editor editor = userPreferences.edit();
                                    editor.putString(preferenceKey.name(), value);
                                    editor.apply();
                                }
                            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                                if (mainPreferences.contains(preferenceKey.name())) {
                                    boolean value = mainPreferences.getBoolean(preferenceKey.name(), false);
                                    SecurePreferences.Editor editor = userPreferences.edit();
                                    editor.putBoolean(preferenceKey.name(), value);
                                    editor.apply();
                                }
                            }
                            // Each PreferenceKey entry is removed from the main preferences
                            // whether or not it was copied, so the old shared values are not read
                            // again.
                            SecurePreferences.Editor editor = mainPreferences.edit();
                            editor.remove(preferenceKey.name());
                            editor.apply();
                        }
                        // The flag is set only after the loop, so an exception inside the loop
                        // leaves it unset and the move runs again on a later call.
                        SecurePreferences.Editor editor = mainPreferences.edit();
                        editor.putBoolean(key.name(), true);
                        editor.apply();
                    }
                    cache.preferences = userPreferences;
                }
            }
        }
        return userPreferences;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
