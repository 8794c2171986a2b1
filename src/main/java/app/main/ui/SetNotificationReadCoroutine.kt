package app.main.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import app.login.awaitResult
import com.talrarix.myhome.data.model.Empty
import kotlinx.coroutines.launch

/**
 * Suspends until the repository call returns and updates no state here.
 */
suspend fun HomeViewModel.setNotificationRead(notificationId: String) {
    awaitResult<Result<Empty>> { notificationRepository.markNotificationRead(notificationId, it) }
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
