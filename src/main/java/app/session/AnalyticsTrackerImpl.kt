/*
 * Sends app events to Firebase Analytics and, if the build flag allows, logs each to Crashlytics.
 * Brand, business-unit and screen events resolve a string resource id as the event name before
 * calling trackEvent.
 */
package app.session

import android.content.Context
import android.os.Bundle
import com.talrarix.myhome.BuildConfig
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.user.User
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class AnalyticsTrackerImpl(private val mContext: Context) : AnalyticsTracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

    override fun trackBrand(eventId: Int, brand: Brand) {
        val bundle = Bundle()
        // Throws if the brand name is null; "abc" is sent as "ABC", uppercased in the default
        // locale.
        bundle.putString("Brand", brand.name!!.uppercase(Locale.getDefault()))
        trackEvent(mContext.getString(eventId), bundle)
    }

    override fun trackEvent(eventName: String, bundle: Bundle?) {
        var params = ""
        if (null != bundle) {
            for (key in bundle.keySet()) {
                // For a Bundle holding Brand=ABC, params becomes "Extra: Brand: ABC" plus a
                // newline; a null Bundle leaves it empty.
                params += "Extra: $key: ${bundle[key]}\n"
            }
        }

        if (BuildConfig.ENABLE_CRASHLYTICS) FirebaseCrashlytics.getInstance().log("$eventName  $params")

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun trackUser(user: User) {
        val buId = user.bu?.toString() ?: "NA"
        firebaseAnalytics.setUserProperty("buId", buId)
    }

    override fun trackBu(eventId: Int, bu: BU) {
        val bundle = Bundle()
        bundle.putString("Brand", bu.brand.name!!.uppercase(Locale.getDefault()))
        bundle.putString("Country", bu.country!!.uppercase(Locale.getDefault()))
        trackEvent(mContext.getString(eventId), bundle)
    }

    override fun trackScreen(eventId: Int, bundle: Bundle?) {
        // The Bundle serves only as a format argument of the resource string; the event is sent
        // with no parameters.
        val screenName = mContext.getString(eventId, bundle)
        trackEvent(screenName, null)
    }
}
