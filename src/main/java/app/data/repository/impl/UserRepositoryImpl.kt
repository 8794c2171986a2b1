/*
 * Holds the signed-in session user in memory and copies every saved user into the shared search
 * filters object, so both reads agree. The suspend methods call the user and terms-of-use APIs
 * through AppUtils.safeApiCall and, on Result.Success, pass the returned user to saveSessionUser.
 * The LiveData methods instead build a NetworkBoundResource, start it and return its LiveData. The
 * identifier kept in preferences is read at call time for each request, and clear resets both
 * copies of the user.
 */
package app.data.repository.impl

import app.data.repository.AppUtils
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import app.AppExecutors
import app.data.zalnebex.SearchFilters
import app.data.network.ApiResponse
import app.data.network.Result
import app.data.network.Resource
import app.data.repository.NetworkBoundResource
import app.data.repository.SessionRepository
import app.remote.api.ZalnebexApi
import app.remote.api.UserApi
import app.session.LoginStatus
import app.session.storage.PreferencesStore
import com.talrarix.myhome.data.model.Empty
import com.talrarix.myhome.data.model.zalnebex.AcceptTOURequest
import com.talrarix.myhome.data.model.user.Device
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.prod.R
import com.google.firebase.iid.FirebaseInstanceId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserRepositoryImpl constructor(
    private val appExecutors: AppExecutors,
    private val userService: UserApi,
    private val zalnebexService: ZalnebexApi,
    private val sharedPreferencesManager: PreferencesStore,
    private val globals: SearchFilters,
    private val context: Context,
    private val connectionManager: LoginStatus
) : SessionRepository {

    /**
     * Written only by saveSessionUser and clear; null means no user has been loaded yet or the
     * session was cleared.
     */
    private var currentUser: SessionUser? = null

    override fun getSessionUser(): SessionUser? {
        return currentUser
    }

    override suspend fun acceptTOUZalnebex(): Result<SessionUser> {
        val userRequest = AcceptTOURequest(acceptedTOU = true)

        // The user returned after accepting the terms replaces the session user, the same way a
        // login result does.
        val loginResult = AppUtils.safeApiCall { zalnebexService.acceptTermsOfUse(userRequest) }
        if (loginResult is Result.Success) {
            saveSessionUser(loginResult.data)
        }
        return loginResult
    }

    override suspend fun fetchSessionUser(forceRefresh: Boolean, cached: Boolean): Result<SessionUser> {
        // When cached is true and a user is already held, that user is returned with no request,
        // and forceRefresh is ignored in that case.
        if (cached && currentUser != null) {
            return Result.Success(currentUser!!)
        }

        // Without a stored identifier the call fails at once with Result.Error, and no request is
        // made.
        val ldap = sharedPreferencesManager.getLdap() ?: return Result.Error()
        val result = AppUtils.safeApiCall {
            // Built inside the block passed to safeApiCall, so the token, locale and notification
            // setting are read when the call runs.
            val notificationToken = sharedPreferencesManager.getNotificationToken()
            val device = Device(
                notificationToken = notificationToken,
                firebaseInstanceId = FirebaseInstanceId.getInstance(),
                locale = context.getString(R.string.locale),
                notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            )

            userService.loginUser(device, ldap, forceRefresh)
        }
        if (result is Result.Success) {
            saveSessionUser(result.data)
        }
        return result
    }


    override suspend fun updateSessionUser(user: SessionUser): Result<SessionUser> {
        val updateResult = AppUtils.safeApiCall { userService.registerUser(user) }
        if (updateResult is Result.Success) {
            saveSessionUser(updateResult.data)
        }

        return updateResult
    }

    override fun updatePreferences(interests: List<String>): LiveData<Resource<Empty>> {
        val resource = object : NetworkBoundResource<Empty>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<Empty>> {
                val ldap = sharedPreferencesManager.getLdap() ?: ""
                return userService.updateUserInterests(ldap, interests)
            }
        }
        resource.start()
        return resource.asLiveData()
    }

    override fun uploadAvatar(file: File): LiveData<Resource<SessionUser>> {
        // The file is sent as a multipart part named "file" that keeps the file's own name.
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaType())

        val profilePictureMultipartBody = MultipartBody.Part.createFormData(
            "file",
            file.name, requestBody
        )

        val resource = object : NetworkBoundResource<SessionUser>(appExecutors) {
            // A user returned by the upload goes through this hook, so it becomes the session user
            // in both places.
            override fun saveCallResult(item: SessionUser) {
                saveSessionUser(item)
            }

            override fun loadFromDb(): LiveData<ApiResponse<SessionUser>> {
                val ldap = sharedPreferencesManager.getLdap() ?: ""
                return userService.uploadProfilePicture(ldap, profilePictureMultipartBody)
            }
        }
        resource.start()
        return resource.asLiveData()
    }

    override fun clear() {
        currentUser = null
        globals.user = null
    }


    /**
     * Sets both copies together, which keeps currentUser and globals.user identical after every
     * save.
     */
    override fun saveSessionUser(user: SessionUser) {
        this.currentUser = user
        this.globals.user = user
    }

}
