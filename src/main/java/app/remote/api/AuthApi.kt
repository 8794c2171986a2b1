/*
 * Retrofit endpoints that obtain OAuth tokens: a refresh returned as a Call and a suspend login.
 */
package app.remote.api

import com.talrarix.myhome.data.model.user.OAuthToken
import com.talrarix.myhome.data.model.user.RefreshToken
import com.talrarix.myhome.data.model.user.UserLogin

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {
    /**
     * Returns a Call rather than suspending, so a caller outside a coroutine can run it
     * synchronously.
     */
    @Headers("Accept: application/json")
    @POST("users/refresh")
    fun refreshToken(@Body token: RefreshToken): Call<OAuthToken>

    @Headers("Accept: application/json")
    @POST("users/authent")
    suspend fun authenticate(
            @Body userLogin: UserLogin
    ): Response<OAuthToken>
}
