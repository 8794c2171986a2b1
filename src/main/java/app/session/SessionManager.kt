/*
 * Contract for the login session: authenticating, storing and reading the OAuth token, refreshing
 * it, and building the authorization header.
 */
package app.session

import com.talrarix.myhome.data.model.user.OAuthToken
import com.talrarix.myhome.data.model.user.UserLogin

import app.data.network.Result

import retrofit2.Call

interface SessionManager {

    suspend fun login(userLogin: UserLogin): Result<OAuthToken>

    fun getToken(): OAuthToken?

    fun saveToken(newToken: OAuthToken)

    fun refreshToken(refreshToken: String): Call<OAuthToken>

    fun logout()

    fun getAuthorizationHeader(): String
}
