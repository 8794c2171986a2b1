package app.data.repository

import app.data.network.Result
import com.talrarix.myhome.data.model.store.Store

/**
 * The store repository contract.
 */
interface StoreRepository {

    /**
     * The stores around the position; the cached list when allowed and an earlier call succeeded.
     */
    suspend fun getStores(longitude: Double?, latitude: Double?, cached: Boolean): Result<List<Store>>

    /**
     * The stores around the position, always fetched again.
     */
    suspend fun getClosestStores(latitude: Double?, longitude: Double?): Result<List<Store>> = getStores(longitude, latitude, false)

    fun onStoresGrouped(map: Map<String, List<Store>>)

    fun clearStores(stores: List<Store>)

    /**
     * The store chosen by the user; null forgets it.
     */
    fun setStoreId(storeId: String?)

    /**
     * Replaces the cached stores; null empties the cache.
     */
    fun setStoreCache(stores: List<Store>?)
}
