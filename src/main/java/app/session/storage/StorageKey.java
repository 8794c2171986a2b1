/*
 * Keys of the entries in SharedPreferencesStore's main preferences, which do not depend on the
 * user.
 */
package app.session.storage;

public enum StorageKey {
    LDAP,
    NOTIFICATION_TOKEN,
    OAUTH_TOKEN,
    HAS_MIGRATED_DATA,
    UPDATE_VERSION_PROMPT
}
