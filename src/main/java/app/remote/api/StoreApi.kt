/*
 * Retrofit endpoint listing stores; a null latitude or longitude is dropped from the query string.
 */
package app.remote.api

import com.talrarix.myhome.data.model.store.Store

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {
    @GET("stores")
    suspend fun getStores(@Query("lat") latitude: Double?, @Query("lng") longitude: Double?): Response<List<Store>>
}
