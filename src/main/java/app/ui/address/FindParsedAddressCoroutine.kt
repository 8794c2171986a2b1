/*
 * Geocodes a Places autocomplete prediction and fills the search activity's fields with the first
 * match. The lookup runs on the IO dispatcher. On any failure the error is logged, sent to
 * Crashlytics and shown as an error snackbar. The spinner is dismissed on both paths.
 */
package app.ui.address

import android.location.Geocoder
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.spinner.SpinnerDialog
import app.utils.UiMessages
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.address.SearchAddressActivity
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CoroutineScope.findParsedAddressCoroutine(activity: SearchAddressActivity,
                                                      prediction: AutocompletePrediction) {
    try {
        val address = withContext(Dispatchers.IO) {
            // At most one result is requested. first() throws on an empty list, which sends that
            // case to the catch block.
            Geocoder(activity).getFromLocationName(prediction.getFullText(null).toString(), 1).first()
        }
        activity.fillFields(address)
        SpinnerDialog.dismissCurrent()
    } catch (e: Exception) {
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
        UiMessages.showSnackbar(activity.findViewById<ConstraintLayout>(R.id.cl_find_address),
                activity.getString(R.string.error_retrieving_address),
                UiMessages.SnackbarType.ERROR_SNACKBAR)
        SpinnerDialog.dismissCurrent()
    }
}
