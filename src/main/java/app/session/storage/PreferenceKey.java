/*
 * Names the settings kept in per-user preferences, each tagged with the Kotlin class of its stored
 * value. When SharedPreferencesStore moves old values into a user's preferences, the tag decides
 * whether a key is copied with getString or getBoolean.
 */
package app.session.storage;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public enum PreferenceKey {
    TUTO_REVIEW(Reflection.getOrCreateKotlinClass(boolean.class)),
    SEEN_TUTO(Reflection.getOrCreateKotlinClass(boolean.class)),
    /**
     * The launch count is stored as a decimal string, which setLaunchCount writes and
     * getLaunchCount parses.
     */
    LAUNCH_COUNT(Reflection.getOrCreateKotlinClass(String.class)),
    PUSHED_RATING(Reflection.getOrCreateKotlinClass(boolean.class)),
    CARD_SHOWCASE_SEEN_DATE(Reflection.getOrCreateKotlinClass(String.class)),
    LOYALTY_FORM_INFO(Reflection.getOrCreateKotlinClass(String.class));

    public final KClass<?> valueType;

    PreferenceKey(KClass<?> valueType) {
        this.valueType = valueType;
    }
}
