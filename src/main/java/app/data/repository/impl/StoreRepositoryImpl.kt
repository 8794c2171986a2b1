/*
 * Fetches stores through the remote store API and keeps the last successful list in memory, so
 * later calls that pass cached as true can return it without a network request. setStoreCache
 * replaces that list and clearStores drops it, which decides what the next cached read sees.
 */
package app.data.repository.impl

import app.AppExecutors
import app.data.network.Result
import app.data.repository.AppUtils
import app.data.repository.StoreRepository
import app.remote.api.StoreApi
import com.talrarix.myhome.data.model.store.Store
import kotlinx.coroutines.Dispatchers

class StoreRepositoryImpl(private val storeService: StoreApi, appExecutors: AppExecutors) : StoreRepository {

    private var cachedStores: List<Store>? = null

    override suspend fun getStores(longitude: Double?, latitude: Double?, cached: Boolean): Result<List<Store>> {

        // Copied to a local so that the null check and the returned value refer to the same list,
        // even if another call replaces the field in between.
        val cachedStores = this.cachedStores
        if (cachedStores != null && cached) {
            return Result.Success(cachedStores)
        }

        val storeResponse = AppUtils.safeApiCall(Dispatchers.IO) { storeService.getStores(latitude, longitude) }

        if (storeResponse is Result.Success) {
            this.cachedStores = storeResponse.data
            // Grouping result is computed but not used further
            val storesByBrand= storeResponse.data.groupBy { it.brand }
        }

        return storeResponse
    }

    override fun onStoresGrouped(map: Map<String, List<Store>>) {
        // do nothing
    }

    override fun clearStores(stores: List<Store>) {
        this.cachedStores = null
    }

    private var storeId: String? = null

    override fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    override fun setStoreCache(stores: List<Store>?) {
        this.cachedStores = stores
    }

}
