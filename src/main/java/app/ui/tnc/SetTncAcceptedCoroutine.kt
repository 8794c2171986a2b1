/*
 * Marks the session user's terms of use as accepted by fetching the user, stamping the approval
 * date with the current time, saving it, and publishing loading, then error or save outcome, on
 * the view model's mutable user state; the extension launches this in viewModelScope.
 */
package app.ui.tnc

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import app.data.network.Resource
import com.talrarix.myhome.data.model.user.SessionUser
import java.util.Date
import kotlinx.coroutines.launch

class SetTncAcceptedCoroutine(private val viewModel: UserViewModel) {
    suspend fun run() {
        viewModel.mutableUser.value = Resource.LoadingState()
        val result = viewModel.userRepository.fetchSessionUser(false, true)
        if (result is Result.Error) {
            viewModel.mutableUser.value = Resource.ResourceError(result.message, result.throwable)
            // Stopping here keeps the fetch error as the published state.
            return
        }
        val updatedUser: SessionUser = (result as Result.Success<SessionUser>).data
        updatedUser.setDateTouApproval(Date())
        val dbResult = viewModel.userRepository.updateSessionUser(updatedUser)
        viewModel.mutableUser.value = dbResult.toResource()
    }
}

/**
 * Records the terms of use as accepted; the outcome is published on [UserViewModel.user].
 */
fun UserViewModel.setTncAccepted() {
    viewModelScope.launch { SetTncAcceptedCoroutine(this@setTncAccepted).run() }
}
