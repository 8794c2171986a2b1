/*
 * Loads the session user into userState on the view model's scope, showing loading first and then
 * the fetch result.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Resource
import app.data.network.Result
import com.talrarix.myhome.data.model.user.SessionUser
import kotlinx.coroutines.launch

suspend fun HomeViewModel.loadUserCoroutine() {

    // Observers see loading while the fetch suspends.
    userState.value = Resource.LoadingState()

    val result = userRepository.fetchSessionUser(false, true)

    userState.value = result.toResource()
}

/**
 * Loads the session user into [HomeViewModel.userState].
 */
fun HomeViewModel.getUserInformation() {
    viewModelScope.launch { loadUserCoroutine() }
}
