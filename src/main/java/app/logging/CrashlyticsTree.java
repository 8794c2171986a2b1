/*
 * Forwards Timber log output to Firebase Crashlytics. isLoggable lets INFO and above through. log
 * records each message as Crashlytics log text, and an ERROR call that carries a throwable also
 * records it as a non-fatal exception.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {

    @Override
    public boolean isLoggable(String tag, int priority) {
        // Only INFO and above pass, so VERBOSE and DEBUG never reach log from this filter.
        return priority >= Log.INFO;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }

        // VERBOSE is filtered here as well, even though isLoggable already rejects it.
        if (priority == Log.VERBOSE) {
            return;
        }

        FirebaseCrashlytics.getInstance().log(message);

        if (t != null && priority == Log.ERROR) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
