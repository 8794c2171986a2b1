/*
 * Keeps the OAuth session: the token lives in a memory field backed by PreferencesStore, login
 * obtains it from AuthApi through apiCall, and callers read it back as a Bearer header. getToken
 * reloads from preferences only while the field is null, so saveToken and logout update both
 * places. login turns HTTP failure codes into specific exception types before handing back the
 * Result.
 */
package app.session

import app.AppExecutors
import app.error.EmptyResponseException
import app.error.ErrorDescriptionException
import app.error.ErrorDescriptionException.ErrorDescription
import app.error.NetException
import app.error.NotFoundException
import app.session.storage.PreferencesStore
import app.data.network.Result
import com.talrarix.myhome.net.apiCall
import app.remote.api.AuthApi
import com.talrarix.myhome.data.model.user.OAuthToken
import com.talrarix.myhome.data.model.user.RefreshToken
import com.talrarix.myhome.data.model.user.UserLogin
import com.squareup.moshi.Moshi
import retrofit2.Call
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class AuthManagerImpl(
    private val authService: AuthApi,
    private val mSharedPreferencesManager: PreferencesStore,
    appExecutors: AppExecutors,
    private val moshi: Moshi
) : SessionManager {
    private var token: OAuthToken? = null

    override fun logout() {
        // Both copies are cleared; clearing only the field would let getToken reload the stored
        // token.
        token = null
        mSharedPreferencesManager.oAuthToken = null
    }

    override fun saveToken(authToken: OAuthToken) {
        mSharedPreferencesManager.oAuthToken = authToken
        token = authToken
    }

    /**
     * Only builds the Retrofit Call; the request runs when the caller executes or enqueues it.
     */
    override fun refreshToken(refreshToken: String): Call<OAuthToken> =
        authService.refreshToken(RefreshToken(refreshToken))

    override fun getToken(): OAuthToken? {
        if (token == null) token = mSharedPreferencesManager.oAuthToken
        return token
    }

    override suspend fun login(login: UserLogin): Result<OAuthToken> {
        when (val result = apiCall(Dispatchers.IO) { authService.authenticate(login) }) {
            is Result.Success -> {
                // The ldap is stored only after a successful authentication, before the token is
                // saved.
                mSharedPreferencesManager.ldap = login.ldap
                saveToken(result.value)
                return result
            }
            is Result.Error -> {
                val ex = result.error
                if (ex is NetException) {
                    when (ex.code) {
                        401 -> {
                            return Result.Error(error = EmptyResponseException())
                        }
                        422 -> {
                            // A null body, a JSON null or malformed JSON all land in the catch,
                            // which returns from login with the original NetException instead of a
                            // description.
                            val errorMessage = try {
                                moshi.adapter(ErrorDescription::class.java).fromJson(ex.body!!)!!
                            } catch (e: Exception) {
                                Timber.e(e)
                                return Result.Error(error = ex)
                            }
                            return Result.Error(error = ErrorDescriptionException(errorMessage))
                        }
                        423 -> {
                            return Result.Error(error = NotFoundException())
                        }
                        else -> {
                            return Result.Error(error = ex)
                        }
                    }
                } else {
                    return Result.Error(error = ex)
                }
            }
        }
    }

    override fun getAuthorizationHeader(): String {
        val token = getToken()
        // With no token, String.format writes the null access token, giving "Bearer null".
        return String.format("Bearer %s", token?.accessToken)
    }
}
