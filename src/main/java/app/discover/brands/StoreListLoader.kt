/*
 * Fetches the stores closest to an optional location from the view model's repository and posts
 * the result to its stores value.
 */
package app.discover.brands

import com.google.android.libraries.maps.model.LatLng

class StoreListLoader(private val viewModel: StoreListViewModel, private val location: LatLng?
) {
    suspend fun load() {
        viewModel.stores.postValue(viewModel.repository.getClosestStores(
            latitude = location?.latitude,
            longitude = location?.longitude).toResource())
    }

}
