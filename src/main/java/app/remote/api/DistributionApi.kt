/*
 * Retrofit endpoint for the distribution status, read in a coroutine as a raw Response.
 */
package app.remote.api

import com.talrarix.myhome.data.model.distributions.Distributions

import retrofit2.Response
import retrofit2.http.GET

interface DistributionApi {
    @GET("distribution/status")
    suspend fun loadDistributionStatus(): Response<Distributions>
}
