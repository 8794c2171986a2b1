/*
 * Retrofit endpoints for loyalty accounts, keyed by ldap and business unit; some calls return
 * LiveData, the others suspend and return the Response.
 */
package app.remote.api

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm

import app.data.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {
    /**
     * A POST whose inputs travel only as query parameters.
     */
    @POST("loyalty/transformPointsToVoucher")
    fun transformPointsToVoucher(@Query("ldap") ldap: String, @Query("bu") bu: Int): LiveData<ApiResponse<Loyalty>>


    @GET("loyalty")
    fun getLoyalty(@Query("ldap") ldap: String, @Query("bu") bu: Int): LiveData<ApiResponse<Loyalty>>

    /**
     * Both card calls send the same LoyaltyCardForm body and reply with a Loyalty.
     */
    @POST("loyalty/transformCard")
    suspend fun transformLoyaltyCard(@Body form: LoyaltyCardForm): Response<Loyalty>

    @POST("loyalty/createCard")
    suspend fun createLoyaltyCard(@Body form: LoyaltyCardForm): Response<Loyalty>

    @GET("loyalty")
    suspend fun fetchLoyalty(@Query("ldap") ldap: String, @Query("bu") bu: Int): Response<Loyalty>
}
