/*
 * Lets the user enter or edit a postal address and returns it to the caller as a UserAddress under
 * the ADDRESS extra. The screen switches between two modes: a search field in the toolbar, and a
 * four-field form whose completeness enables the add button. The search field sends debounced
 * queries to Places autocomplete, biased around lastLocation whenever it is set. Picking a
 * prediction launches findParsedAddressCoroutine, and fillFields copies an
 * android.location.Address into the form. Views are looked up through findViewCached, and the
 * pending search timer and launched job are kept in fields so onDestroy can cancel them.
 */
package com.talrarix.myhome.ui.address

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.talrarix.myhome.data.model.user.UserAddress
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.CountryEditText
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.SphericalUtil
import com.karumi.dexter.Dexter
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import com.talrarix.myhome.BuildConfig
import app.error.MessageException
import app.utils.KeyboardUtils
import app.utils.MultiplePermissionListener
import app.utils.UiMessages
import app.ui.DebouncedClickListener
import app.core.views.DisabledActionModeCallback
import app.ui.address.AddressPredictionAdapter
import app.ui.address.SearchTextWatcherC
import app.ui.address.CountryCode
import app.ui.address.SearchTextWatcherD
import app.ui.address.CountryViewModel
import app.ui.address.findParsedAddressCoroutine
import app.ui.address.LocationSuccessListener
import app.ui.address.SearchTextWatcher
import app.ui.address.SearchTextWatcherB
import app.ui.base.LogoutAwareActivity
import app.rating.CountryChooserDialog
import app.ui.spinner.SpinnerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAddressActivity : LogoutAwareActivity(R.layout.activity_address), View.OnClickListener {

    /**
     * Read lazily from the launching intent; when present, onCreate prefills the form from it
     * instead of opening the search field.
     */
    private val addressArg: UserAddress? by lazy { intent.getParcelableExtra<UserAddress>(ADDRESS) }
    private val viewModel: CountryViewModel by viewModel()

    /**
     * Maps view ids to views so that repeated lookups skip findViewById. It is created on first
     * use.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun findViewCached(@IdRes id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        // A null stored for an id counts as a miss because of the elvis operator, so a view that
        // was absent is searched for again on the next call.
        return viewCache!![id] ?: findViewById<View>(id).also { viewCache!![id] = it }
    }

    /**
     * The add button is enabled only when all four fields are non-empty, whatever they contain.
     */
    fun updateSubmitState() {
        this.apply {
            val addressLine1 = findViewCached(R.id.et_address_line_1) as TextInputEditText
            val zipCode = findViewCached(R.id.et_zip_code) as TextInputEditText
            val city = findViewCached(R.id.et_city) as TextInputEditText
            val country = findViewCached(R.id.et_country) as CountryEditText

            val fieldsOk = !(addressLine1.text.isNullOrEmpty()
                    || zipCode.text.isNullOrEmpty()
                    || city.text.isNullOrEmpty()
                    || country.text.isNullOrEmpty()
                    )

            // For example, with a city but an empty zip code, fieldsOk is false: the button is
            // dimmed to alpha 0.3, stops taking clicks and uses the cerulean text colour.
            if (fieldsOk) {
                (findViewCached(R.id.b_add) as Button).apply {
                    alpha = 1f
                    // setOnClickListener also makes a view clickable, so this flag holds only
                    // because onCreate calls updateSubmitState after attaching the listener.
                    isClickable = true
                    setTextColor(Color.WHITE)
                }
            } else {
                (findViewCached(R.id.b_add) as Button).apply {
                    alpha = 0.3f
                    isClickable = false
                    setTextColor(ContextCompat.getColor(context, R.color.light_cerulean))
                }
            }
        }
    }

    /**
     * Replaces the whole form with the given address, so values from an earlier fill never mix
     * with the new one.
     */
    fun fillFields(address: Address) {
        var addressLine1 = ""

        this.apply {

            (findViewCached(R.id.et_address_line_1) as TextInputEditText).text?.clear()
            (findViewCached(R.id.et_zip_code) as TextInputEditText).text?.clear()
            (findViewCached(R.id.et_city) as TextInputEditText).text?.clear()
            (findViewCached(R.id.et_country) as CountryEditText).text?.clear()


            try {
                this.apply {
                    // Chooses the first line by priority. Number and street give, for example,
                    // "12, Main St". Street alone is used as it is, and the feature name is used
                    // only when there is no street.
                    if (address.subThoroughfare != null && address.thoroughfare != null) {
                        addressLine1 = "${address.subThoroughfare}, ${address.thoroughfare}"
                    } else if (address.thoroughfare != null) {
                        addressLine1 = address.thoroughfare
                    } else if (address.featureName != null) {
                        addressLine1 = address.featureName
                    }


                    (findViewCached(R.id.et_address_line_1) as TextInputEditText).setText(addressLine1)

                    // The zip field is only written when a postal code exists; otherwise it stays
                    // cleared from above and the add button stays disabled.
                    if (address.postalCode != null) {
                        (findViewCached(R.id.et_zip_code) as TextInputEditText).setText(address.postalCode)
                    }

                    // The city falls back from locality to sub-admin area to admin area, taking
                    // the first one that is non-null.
                    val locality = address.locality ?: address.subAdminArea ?: address.adminArea
                    (findViewCached(R.id.et_city) as TextInputEditText).setText(locality)
                    val countryCode: String = address.countryCode
                    // If the code matches no CountryCode, the cleared country field stays empty.
                    selectCountryByCode(countryCode)
                }
            } catch (e: IllegalStateException) {
                UiMessages.showSnackbar(
                    findViewCached(R.id.cl_find_address) as ConstraintLayout,
                    this.getString(R.string.error_retrieving_address),
                    UiMessages.SnackbarType.ERROR_SNACKBAR
                )
                val exception = MessageException("Invalid address : $address")
                if (BuildConfig.ENABLE_CRASHLYTICS) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    fun selectCountryByCode(string: String) {
        // Matches the enum constant name exactly and case-sensitively against the given code.
        val country = CountryCode.values().find { it.name == string }
        if (country != null)
            (findViewCached(R.id.et_country) as CountryEditText).setValue(country)
    }

    override fun onBackPressed() {
        // While the search field is shown, back closes it and returns to the form instead of
        // leaving the screen.
        if ((findViewCached(R.id.et_search_address) as EditText).visibility == View.VISIBLE) {
            showToolbarTitle()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_toolbar_back -> {
                onBackPressed()
                KeyboardUtils.hideKeyboard(this)
            }
            // Builds the result from the current field texts. A missing country becomes an empty
            // string, and the activity finishes with RESULT_OK.
            R.id.b_add -> {
                userSession.trackScreen(R.string.analytics_address_button, null)
                val resultIntent = Intent()

                val city = (findViewCached(R.id.et_city) as TextInputEditText).text.toString()
                val country = (findViewCached(R.id.et_country) as CountryEditText).country ?: ""
                val zipCode = (findViewCached(R.id.et_zip_code) as TextInputEditText).text.toString()
                val streetAddress =
                    (findViewCached(R.id.et_address_line_1) as TextInputEditText).text.toString()

                resultIntent.putExtra(
                    ADDRESS,
                    UserAddress(city, country, zipCode, streetAddress)
                )
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userSession.trackScreen(R.string.analytics_address_display, null)

        // The API key is looked up by resource name at runtime. getIdentifier returns 0 when no
        // such string exists, and getString then throws.
        Places.initialize(
            this,
            getString(
                resources.getIdentifier(
                    "google_api_key",
                    "string",
                    this.packageName
                )
            )
        )
        val placesClient = Places.createClient(this)
        // One session token is shared by every autocomplete request made while this activity
        // lives.
        val sessionToken = AutocompleteSessionToken.newInstance()

        (findViewCached(R.id.iv_toolbar_back) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.b_add) as Button).setOnClickListener(this)
        (findViewCached(R.id.et_address_line_1) as TextInputEditText).setOnClickListener(
            ClickHandler(0, this)
        )

        // Must be set before the permission check below, because the grant callback reads it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Called after the click listener is attached, so the initial disabled state is not undone
        // by setOnClickListener.
        updateSubmitState()

        // Runs only when the location permissions are granted and hands the last known location to
        // LocationSuccessListener. The other two callbacks given to MultiplePermissionListener do
        // nothing.
        val permissionListener: () -> Unit = {
            fusedLocationClient.lastLocation.addOnSuccessListener(
                LocationSuccessListener<Location>(this)
            )
        }

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(MultiplePermissionListener(permissionListener, {}, {}))
            .check()

        val adapter = AddressPredictionAdapter()

        (findViewCached(R.id.rv_autocomplete) as RecyclerView).apply {
            this.layoutManager = LinearLayoutManager(this@SearchAddressActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            this.adapter = adapter
        }

        // Closes the keyboard and the search field, then shows a spinner while the chosen
        // prediction is handed to findParsedAddressCoroutine. The job is kept so onDestroy can
        // cancel it.
        adapter.onItemClick = { _, _, autocompleteAddress: AutocompletePrediction ->
            KeyboardUtils.hideKeyboard(this)
            showToolbarTitle()
            SpinnerDialog.showSpinner(this)
            parseJob = GlobalScope.launch(Dispatchers.Main) {
                findParsedAddressCoroutine(this@SearchAddressActivity, autocompleteAddress)
            }
        }

        (findViewCached(R.id.tv_no_autocomplete) as TextView).setOnClickListener(
            ClickHandler(1, this)
        )

        (findViewCached(R.id.et_search_address) as EditText).addTextChangedListener(object :
            TextWatcher {
            // Restarted on every change so that only the last input triggers a request
            private var timer = Timer()
            private val delayMs = 250L

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A cancelled Timer cannot schedule again, so each change needs a fresh one. With
                // the 250 ms delay, typing "a", "ab", "abc" within that window sends a single
                // request for "abc".
                timer.cancel()
                timer = Timer()
                // Stored so onDestroy can cancel whatever request is still pending.
                searchTimer = timer
                val query = (findViewCached(R.id.et_search_address) as EditText).text.toString()
                timer.schedule(object : TimerTask() {
                    @SuppressLint("SetTextI18n")
                    override fun run() {
                        // The query is read from the field on the UI thread before scheduling.
                        // Each change restarts the timer, so the request uses the text after the
                        // last change.
                        val request = FindAutocompletePredictionsRequest.builder()
                            .setTypeFilter(TypeFilter.ADDRESS)
                            .setSessionToken(sessionToken)
                            .setQuery(
                                query
                            )
                            .apply {
                                // Bias results towards the area around the last known location
                                lastLocation?.run {
                                    val location = LatLng(latitude, longitude)
                                    // SphericalUtil takes distances in metres, so this is 100 km.
                                    // Offsets to the north, east, south and west give a box of
                                    // about 200 by 200 km centred on the location.
                                    val radius = 100000.0
                                    setLocationBias(
                                        RectangularBounds.newInstance(
                                            LatLngBounds.builder()
                                                .include(
                                                    SphericalUtil.computeOffset(
                                                        location, radius,
                                                        0.0
                                                    )
                                                )
                                                .include(
                                                    SphericalUtil.computeOffset(
                                                        location,
                                                        radius,
                                                        90.0
                                                    )
                                                )
                                                .include(
                                                    SphericalUtil.computeOffset(
                                                        location,
                                                        radius,
                                                        180.0
                                                    )
                                                )
                                                .include(
                                                    SphericalUtil.computeOffset(
                                                        location,
                                                        radius,
                                                        270.0
                                                    )
                                                )
                                                .build()
                                        )
                                    )
                                }
                            }.build()

                        // Failures go to PlaceNotFoundListener, which only logs them, so the list
                        // keeps whatever it showed before.
                        placesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                                if (!response.autocompletePredictions.isEmpty()) {
                                    adapter.setItems(response.autocompletePredictions)
                                    (findViewCached(R.id.rv_autocomplete) as RecyclerView).visibility =
                                        View.VISIBLE
                                    (findViewCached(R.id.tv_no_autocomplete) as TextView).visibility = View.GONE
                                } else if ((findViewCached(R.id.et_search_address) as EditText).text.isNotEmpty()) {
                                    adapter.items.clear()
                                    (findViewCached(R.id.tv_no_autocomplete) as TextView).visibility =
                                        View.VISIBLE
                                    (findViewCached(R.id.rv_autocomplete) as RecyclerView).visibility = View.GONE

                                    (findViewCached(R.id.tv_no_autocomplete) as TextView).text =
                                            "«\u00a0" + (findViewCached(R.id.et_search_address) as EditText).text +
                                                "\u00a0»"
                                } else {
                                    (findViewCached(R.id.tv_no_autocomplete) as TextView).visibility = View.GONE
                                    (findViewCached(R.id.rv_autocomplete) as RecyclerView).visibility = View.GONE
                                    adapter.items.clear()
                                }
                                // Called on every success, since each branch changes or empties
                                // the adapter items.
                                adapter.notifyDataSetChanged()
                            }.addOnFailureListener(PlaceNotFoundListener)
                    }
                }, delayMs)
            }
        })


        // Sets the country field whenever the view model emits a non-null country, and skips
        // nulls.
        viewModel.countries.observe(
            this,
            Observer { startCountry ->
                if (startCountry != null)
                    (findViewCached(R.id.et_country) as CountryEditText?)?.setValue(startCountry)
            })

        (findViewCached(R.id.et_country) as CountryEditText).run {
            // The country is chosen only through the dialog, so selection, long press and the text
            // action mode are all turned off.
            isLongClickable = false
            setTextIsSelectable(false)
            customSelectionActionModeCallback = DisabledActionModeCallback()
            // The debounced listener keeps rapid taps from opening the chooser dialog more than
            // once at a time. The dialog is tagged with this activity's simple class name.
            setOnClickListener(DebouncedClickListener(this) {
                KeyboardUtils.hideKeyboard(this@SearchAddressActivity)
                CountryChooserDialog().show(supportFragmentManager, this@SearchAddressActivity.javaClass.simpleName)
            })

        }

        (findViewCached(R.id.et_address_line_1) as TextInputEditText).addTextChangedListener(
            SearchTextWatcher(this)
        )
        (findViewCached(R.id.et_zip_code) as TextInputEditText).addTextChangedListener(
            SearchTextWatcherB(this)
        )
        (findViewCached(R.id.et_city) as TextInputEditText).addTextChangedListener(
            SearchTextWatcherC(this)
        )
        (findViewCached(R.id.et_country) as CountryEditText).addTextChangedListener(
            SearchTextWatcherD(this)
        )

        // With no address passed in, the screen opens straight into search mode. The keyboard is
        // shown after 300 ms, and any exception from that is logged and reported when Crashlytics
        // is enabled.
        if (addressArg == null) {
            showSearchField()
            Handler().postDelayed({
                try {
                    KeyboardUtils.showKeyboard(
                        (findViewCached(R.id.et_search_address) as EditText), this
                    )
                } catch (e: Exception) {
                    timber.log.Timber.d("Tried launching a delayed action but encountered an exception : $e")
                    if (BuildConfig.ENABLE_CRASHLYTICS) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }, 300)
        } else {
            // addressArg was just checked as non-null, and a lazy value does not change once read.
            addressArg!!.run {
                (findViewCached(R.id.et_address_line_1) as TextInputEditText).setText(
                    streetAddress
                )
                (findViewCached(R.id.et_zip_code) as TextInputEditText).setText(
                    postalCode
                )
                (findViewCached(R.id.et_city) as TextInputEditText).setText(city)
                selectCountryByCode(country)
                // Called explicitly after prefilling so the add button reflects the loaded fields.
                updateSubmitState()
            }
        }
    }

    /**
     * Cancels the launched job and the pending search timer so neither runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        parseJob?.cancel()
        searchTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Opens search mode by hiding the title and the add button and anchoring the autocomplete
     * container under the toolbar.
     */
    fun showSearchField() {
        (findViewCached(R.id.tv_toolbar_title) as TextView).visibility = View.GONE
        (findViewCached(R.id.et_search_address) as EditText).visibility = View.VISIBLE
        (findViewCached(R.id.b_add) as Button).visibility = View.GONE
        ConstraintSet().run {
            clone(findViewCached(R.id.cl_find_address) as ConstraintLayout)
            connect(R.id.ll_autocomplete, ConstraintSet.TOP, R.id.toolbar_address, ConstraintSet.BOTTOM)
            // The transition must begin before applyTo so that the constraint change animates over
            // 250 ms.
            TransitionManager.beginDelayedTransition(
                (findViewCached(R.id.cl_find_address) as ConstraintLayout),
                androidx.transition.AutoTransition().also { it.duration = 250L }
            )
            applyTo((findViewCached(R.id.cl_find_address) as ConstraintLayout))
        }
    }

    /**
     * Reverses showSearchField without animation and anchors the container's top to the bottom of
     * the root layout.
     */
    fun showToolbarTitle() {
        (findViewCached(R.id.tv_toolbar_title) as TextView).visibility = View.VISIBLE
        (findViewCached(R.id.et_search_address) as EditText).visibility = View.GONE
        (findViewCached(R.id.b_add) as Button).visibility = View.VISIBLE
        ConstraintSet().run {
            clone(findViewCached(R.id.cl_find_address) as ConstraintLayout)
            connect(
                R.id.ll_autocomplete,
                ConstraintSet.TOP,
                R.id.cl_find_address,
                ConstraintSet.BOTTOM
            )
            applyTo((findViewCached(R.id.cl_find_address) as ConstraintLayout))
        }
    }


    /**
     * index selects the action: DEFAULT_INDEX is used by the first address line, and 1 by the
     * no-results text.
     */
    class ClickHandler(private val index: Int, val host: SearchAddressActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                // Opens search seeded with the current first line, then focuses the field and asks
                // for the soft keyboard.
                DEFAULT_INDEX -> {
                    host.showSearchField()
                    (host.findViewCached(R.id.et_search_address) as EditText).setText(
                        (host.findViewCached(R.id.et_address_line_1) as TextInputEditText).text.toString()
                    )
                    (host.findViewCached(R.id.et_search_address) as EditText).requestFocus()
                    (host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(
                            host.findViewCached(R.id.et_search_address) as EditText,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                }

                // Accepts the raw query as the first line and clears zip, city and country, since
                // none of them came from a resolved address.
                1 -> {
                    host.showToolbarTitle()
                    (host.findViewCached(R.id.et_address_line_1) as TextInputEditText).setText(
                        (host.findViewCached(R.id.et_search_address) as EditText).text.toString()
                    )
                    (host.findViewCached(R.id.et_zip_code) as TextInputEditText).text?.clear()
                    (host.findViewCached(R.id.et_city) as TextInputEditText).text?.clear()
                    (host.findViewCached(R.id.et_country) as CountryEditText).text?.clear()
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Stateless, so one instance is shared by all requests. Only ApiException failures are logged,
     * with their status code, and other exceptions are ignored.
     */
    object PlaceNotFoundListener : OnFailureListener {
        override fun onFailure(exception: Exception) {
            if (exception is ApiException) {
                timber.log.Timber.e("Place not found: %s", exception.statusCode)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * The same key is used for the address read from the launching intent and for the result
         * returned on add.
         */
        const val ADDRESS = "ADDRESS"
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var parseJob: Job? = null
    private var searchTimer: Timer? = null
    /**
     * Public and nullable; while it is null, search requests carry no location bias.
     */
    var lastLocation: Location? = null
}
