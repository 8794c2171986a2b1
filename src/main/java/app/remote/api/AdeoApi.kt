/*
 * Retrofit endpoints for adeo info and brands, with brands offered both as LiveData and as a
 * suspend call.
 */
package app.remote.api

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.adeo.AdeoInfos
import com.talrarix.myhome.data.model.adeo.Brands

import app.data.network.ApiResponse

import retrofit2.Response
import retrofit2.http.GET

interface AdeoApi {
    @GET("adeo")
    fun loadAdeoInfos(): LiveData<ApiResponse<AdeoInfos>>

    @GET("adeo/brands")
    fun loadBrands(): LiveData<ApiResponse<Brands>>

    /**
     * Same path as loadBrands, awaited in a coroutine.
     */
    @GET("adeo/brands")
    suspend fun loadBrandsSuspend(): Response<Brands>
}
