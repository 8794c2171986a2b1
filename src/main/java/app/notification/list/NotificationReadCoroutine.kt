package app.notification.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Tells the server the notification was opened.
 */
fun NotificationViewModel.setNotificationRead(notificationId: String) {
    viewModelScope.launch { repository.markNotificationRead(notificationId) }
}
