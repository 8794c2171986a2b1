package app.main.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends until the repository call returns and updates no state here.
 */
suspend fun HomeViewModel.setNotificationRead(notificationId: String) {
    notificationRepository.markNotificationRead(notificationId)
}

/**
 * Marks the notification read, then signals [HomeViewModel.refreshState] so the badge is counted
 * again.
 */
fun HomeViewModel.readNotification(notificationId: String) {
    viewModelScope.launch {
        setNotificationRead(notificationId)
        refreshState.value = true
    }
}
