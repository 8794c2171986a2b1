package com.talrarix.myhome;

/**
 * The build's flags, as the Android build would generate them. Crash reports stay off outside a release build.
 */
public final class BuildConfig {
    public static final boolean ENABLE_CRASHLYTICS = false;
}
