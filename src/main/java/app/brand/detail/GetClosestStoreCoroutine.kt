/*
 * Loads the stores nearest the user's location and publishes them to the view model's storesState.
 * Only stores whose brand matches this brand's name are kept, ordered nearest first.
 */
package app.brand.detail

import app.data.network.Resource
import app.data.network.Result
import app.ui.UserLocation
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.store.Store

class GetClosestStoreCoroutine(private val viewModel: BrandViewModel, private val location: UserLocation?, private val brand: Brand) {

    suspend fun loadClosestStores() {

        // A null location passes null coordinates to the repository. Any non-success result is
        // converted with toResource and published unchanged.
        when (val closestStoresResponse = viewModel.storeRepository.getClosestStores(location?.location?.latitude, location?.location?.longitude)) {
            is Result.Success<*> -> viewModel.storesState.value = Resource.ResourceSuccess((closestStoresResponse.data as List<Store>).filter { it.brand == brand.name }.sortedWith(StoreDistanceComparator()))
            else -> viewModel.storesState.value = closestStoresResponse.toResource()
        }
    }

    class StoreDistanceComparator : Comparator<Store> {
        override fun compare(first: Store, second: Store): Int {
            return compareValues(first.distance, second.distance)
        }
    }
}
