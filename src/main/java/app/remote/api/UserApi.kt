/*
 * Retrofit endpoints that register or log in a user and update the profile picture and interests,
 * mixing suspend and LiveData calls.
 */
package app.remote.api

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.Empty
import com.talrarix.myhome.data.model.user.Device
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.data.model.user.User

import okhttp3.MultipartBody

import app.data.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @POST("users")
    suspend fun registerUser(@Body user: User): Response<SessionUser>

    /**
     * The device is the body; ldap and createIfNotExist ride in the query string.
     */
    @POST("users/login")
    suspend fun loginUser(@Body device: Device, @Query("ldap") ldap: String, @Query("createIfNotExist") createIfNotExist: Boolean): Response<SessionUser>

    /**
     * Multipart upload: the image part carries its own name and content type, set by whoever
     * builds the MultipartBody.Part.
     */
    @Multipart
    @POST("profile/upload/{ldap}")
    fun uploadProfilePicture(@Path("ldap") ldap: String, @Part image: MultipartBody.Part): LiveData<ApiResponse<SessionUser>>

    @POST("users/interests/{ldap}")
    fun updateUserInterests(@Path("ldap") ldap: String, @Body interests: List<String>): LiveData<ApiResponse<Empty>>

}
