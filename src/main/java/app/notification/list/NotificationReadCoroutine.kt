/*
 * Marks a notification as read on the server from the view model's scope.
 */
package app.notification.list

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import app.login.awaitResult
import com.talrarix.myhome.data.model.Empty
import kotlinx.coroutines.launch

/**
 * Tells the server the notification was opened.
 */
fun NotificationViewModel.setNotificationRead(notificationId: String) {
    // The launch returns at once and the result is dropped, so failures go unreported.
    viewModelScope.launch { awaitResult<Result<Empty>> { repository.markNotificationRead(notificationId, it) } }
}
