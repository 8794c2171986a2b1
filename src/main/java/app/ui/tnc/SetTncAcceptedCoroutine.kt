package app.ui.tnc

import app.net.Data
import app.data.network.Resource
import app.data.repository.utils.showLoading
import com.talrarix.myhome.data.model.user.SessionUser
import java.util.Date

class SetTncAcceptedCoroutine(private val viewModel: TncViewModel) {
    suspend fun run() {
        showLoading(viewModel.mutableUser)
        val result = viewModel.userRepository.fetchSessionUser(update = false, searchApi = true)
        if (result is Data.Error) {
            viewModel.mutableUser.value = Resource.ResourceError(result.message, result.throwable)
            return
        }
        // Anything other than Data.Error is treated as Success. The cast throws otherwise.
        val updatedUser: SessionUser = (result as Data.Success<SessionUser>).data
        // Acceptance is stamped with the current time before saving.
        updatedUser.setDateTouApproval(Date())
        val dbResult = viewModel.userRepository.updateSessionUser(updatedUser)
        viewModel.mutableUser.value = dbResult.toResource()
    }
}
