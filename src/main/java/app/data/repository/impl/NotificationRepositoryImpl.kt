/*
 * Fetches notification data for the ldap stored in preferences and marks a notification as opened.
 * For the count and the list, the code wraps an API call in an anonymous NetworkBoundResource,
 * calls start() and then hands back asLiveData(), so callers observe Resource updates. Marking
 * read runs the API call on the IO dispatcher. That step is exposed both as a suspend function and
 * as a continuation-passing override that delegates to it.
 */
package app.data.repository.impl

import app.data.repository.AppUtils
import androidx.lifecycle.LiveData
import app.AppExecutors
import app.data.network.ApiResponse
import app.data.network.Resource
import app.data.network.Result
import app.data.repository.NetworkBoundResource
import app.data.repository.NotificationRepository
import app.remote.api.NotificationApi
import app.session.storage.PreferencesStore
import com.talrarix.myhome.data.model.Empty
import com.talrarix.myhome.data.model.notification.Notification
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

class NotificationRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val notificationService: NotificationApi,
    private val sharedPreferencesManager: PreferencesStore) :
    NotificationRepository {

    override fun getUnreadCount(): LiveData<Resource<Int>> {
        return object :
            NetworkBoundResource<Int>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<Int>> {
                // A missing ldap becomes an empty string rather than null, so the count request is
                // still sent.
                val ldap = sharedPreferencesManager.getLdap() ?: ""

                return notificationService.getNotificationCount(ldap)
            }

        }.apply { start() }.asLiveData()
    }

    /**
     * Bridges the continuation-style interface method to the suspend function: it returns the
     * Result at once, or returns COROUTINE_SUSPENDED and resumes the given continuation later.
     */
    override fun markNotificationRead(notificationId: String, continuation: Continuation<in Result<Empty>>): Any? =
        suspend { setNotificationRead(notificationId) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun setNotificationRead(notificationId: String): Result<Empty> {
        return AppUtils.runOnDispatcher(dispatcher = Dispatchers.IO) {
            // The request body is a one-entry immutable map keyed notificationId.
            val data = Collections.singletonMap("notificationId", notificationId)
            notificationService.openNotifications(data)
        }
    }

    override fun getNotifications(): LiveData<Resource<List<Notification>>> {
        return object :
            NetworkBoundResource<List<Notification>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<List<Notification>>> {
                // The same empty-string fallback as the count query applies here.
                val ldap = sharedPreferencesManager.getLdap() ?: ""

                return notificationService.getNotifications(ldap)
            }

        }.apply { start() }.asLiveData()
    }
}
