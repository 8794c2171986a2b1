package app.data.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.data.network.Resource
import app.data.network.Result
import app.ui.Country
import app.ui.UserLocation
import com.google.android.libraries.maps.model.LatLng
import com.talrarix.myhome.data.model.adeo.Brands
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.net.apiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrarix.myhome.BuildConfig
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's small helpers: view inflation and sizes, links, text checks and formats, loading state.
 */
object AppUtils {

    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)

    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean): View = inflate(parent, layout, attachToRoot)

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The string resource whose name is given, or the name itself when there is none. */
    @JvmStatic
    fun getStringByName(context: Context, name: String?): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else name.orEmpty()
    }

    @JvmStatic
    fun isValidText(text: String?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isValidEmail(text: String?): Boolean = text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** "PEINTURE BLANCHE" reads "Peinture blanche". */
    @JvmStatic
    fun formatLabel(label: String?): String? =
        label?.lowercase(Locale.getDefault())?.replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** 10.0 reads "10", 2.5 reads "2,5" in French. */
    @JvmStatic
    fun formatPrice(price: Number?): String = DecimalFormat("0.##").format(price ?: 0)

    /** The number of years to add to go back the given number of years. */
    @JvmStatic
    fun yearsOffset(years: Int): Int = -years

    /** Opens the address in the browser; the flag (Kotlin default false, mask bit 1) starts a new task. */
    @JvmStatic
    fun openUrl(context: Context, url: String?, newTask: Boolean, mask: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (mask and 2 == 0 && newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Writes to the team: an e-mail (the user picks the app) whose subject names the origin and whose text names the
     * user.
     */
    @JvmStatic
    fun openContactTeam(activity: Activity, origin: ContactTeamIntentOrigin, user: SessionUser, brands: Brands) {
        val topic = when (origin) {
            is ContactTeamIntentOrigin.AmbassadorContact -> activity.getString(R.string.ambassador)
            is ContactTeamIntentOrigin.TransformCard -> "${origin.discountBrand} ${origin.cardNumber}"
            is ContactTeamIntentOrigin.CreateCard -> origin.discountBrand
            is ContactTeamIntentOrigin.CheckoutQuestions -> "${origin.brand} ${origin.reason}"
            is ContactTeamIntentOrigin.CheckoutIdeaContact -> origin.brand
            else -> null
        }
        val subject = listOfNotNull(activity.getString(R.string.contact_us), topic).joinToString(" - ")
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "LDAP: ${user.ldap}")
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.contact_us)))
    }

    @JvmStatic
    fun openWebsiteWithDefaults(context: Context, url: String?, newTask: Boolean, mask: Int) = openUrl(context, url, newTask, mask)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = setClickListener(view, listener)

    /** Runs the block with both values when neither is null. */
    @JvmStatic
    fun <A, B, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null

    @JvmStatic
    fun <A, B, R> withUserAndBrands(first: A?, second: B?, block: (A, B) -> R): R? = safeLet(first, second, block)

    /** Records the error to Crashlytics when the build allows it. */
    @JvmStatic
    fun reportError(throwable: Throwable) {
        if (BuildConfig.ENABLE_CRASHLYTICS) FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** The Retrofit call run on the dispatcher, as a Result (see apiCall). */
    suspend fun <T : Any> safeApiCall(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> Response<T>): Result<T> =
        apiCall(dispatcher, block)

    suspend fun <T : Any> runOnDispatcher(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> Response<T>): Result<T> =
        apiCall(dispatcher, block)

    @JvmStatic
    fun <T> setLoading(liveData: MutableLiveData<Resource<T>>) {
        liveData.value = Resource.LoadingState()
    }

    /** The intent extra under the key, read on first use, or the default when it is absent. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> lazyExtra(activity: Activity, key: String, default: T?): Lazy<T?> =
        lazy { activity.intent?.extras?.get(key) as T? ?: default }

    @JvmStatic
    fun callPhoneNumber(view: View, phoneNumber: String?) = callPhoneNumber(view.context, phoneNumber)

    @JvmStatic
    fun callPhoneNumber(fragment: Fragment, phoneNumber: String?) = callPhoneNumber(fragment.requireContext(), phoneNumber)

    private fun callPhoneNumber(context: Context, phoneNumber: String?) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    /** Now moved by the given number of days (negative goes back). */
    class DateOffset(days: Int) {
        @JvmField val date: Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time

        fun getDate(): Date = date
    }

    @JvmStatic
    fun daysAgo(days: Int): DateOffset = DateOffset(-days)

    @JvmStatic
    fun dateOffset(days: Int): DateOffset = DateOffset(-days)

    @JvmStatic
    fun dateOffsetForward(days: Int): DateOffset = DateOffset(days)

    /** The given date at midnight, the start of its day. */
    @JvmStatic
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The device's last known position when location access is granted and a provider has one;
     * otherwise the centre of the user's country, marked as not real.
     */
    @JvmStatic
    fun getUserLocation(context: Context, services: Pair<LocationManager, SessionUser?>): UserLocation {
        val (locationManager, user) = services
        val granted = listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            try {
                locationManager.getProviders(true)
                    .mapNotNull { locationManager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time }
                    ?.let { return UserLocation(LatLng(it.latitude, it.longitude), true) }
            } catch (e: SecurityException) {
                reportError(e)
            }
        }
        return UserLocation(Country.lookup.fromCode(user?.isoCountry).center, false)
    }
}
