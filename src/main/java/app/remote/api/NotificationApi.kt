/*
 * Retrofit endpoints listing and counting a user's notifications and marking them opened.
 */
package app.remote.api

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.Empty
import com.talrarix.myhome.data.model.notification.Notification

import app.data.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {
    /**
     * The ldap is a path segment; Retrofit URL-encodes it by default.
     */
    @GET("notification/{ldap}")
    fun getNotifications(@Path("ldap") ldap: String): LiveData<ApiResponse<List<Notification>>>

    @GET("notification/count/{ldap}")
    fun getNotificationCount(@Path("ldap") ldap: String): LiveData<ApiResponse<Int>>

    /**
     * The body is a free-form string map; its keys are not fixed here.
     */
    @POST("notification/open")
    suspend fun openNotifications(@Body data: Map<String, String>): Response<Empty>
}
