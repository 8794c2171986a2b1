package app.data.zalnebex.ext

import android.app.Activity
import app.session.AnalyticsTracker
import app.ui.IntentExtraOrNull

/**
 * The activity's intent extra under [key], read on first use; null when absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.intentExtra(key: String): Lazy<T?> = lazy { IntentExtraOrNull(this, key).invoke() as T? }

/**
 * Logs the event named by the string resource [eventRes].
 */
fun Activity.trackEvent(tracker: AnalyticsTracker, eventRes: Int) {
    tracker.trackEvent(getString(eventRes), null)
}
