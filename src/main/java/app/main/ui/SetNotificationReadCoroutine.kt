package app.main.ui

/**
 * Suspends until the repository call returns and updates no state here.
 */
suspend fun MainViewModel.setNotificationRead(notificationId: String) {
    notificationRepository.markNotificationRead(notificationId)
}
