package com.talrarix.myhome.ui.adeo

import android.content.Context
import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.discover.brands.StoreListLoader
import app.discover.brands.StoreListViewModel
import com.google.android.libraries.maps.model.LatLng
import com.talrarix.myhome.data.model.store.Store
import kotlinx.coroutines.launch
import timber.log.Timber

/** Height of the system status bar, 0 when the platform gives none. */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Runs the action after the delay; an exception it throws is logged, not raised. */
fun Handler.postDelayedAction(delayMs: Long, action: () -> Unit) {
    postDelayed({
        try {
            action()
        } catch (e: Exception) {
            Timber.d("Tried launching a delayed action but encountered an exception : $e")
        }
    }, delayMs)
}

/**
 * Requests the stores around the location (all stores without one); the answer replaces the
 * shown ones through stores.
 */
fun StoreListViewModel.loadStores(shown: List<Store>, location: LatLng?) {
    viewModelScope.launch { StoreListLoader(this@loadStores, location).load() }
}

/** What the map screen has set up so far. */
class ScreenState {
    var viewCreated = false
}
