/*
 * Adds a comment to an announce in the view model's scope and, on success, publishes the announce
 * the repository returns; any other result is dropped.
 */
package app.announce.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.Announce
import kotlinx.coroutines.launch

fun AnnounceViewModel.addComment(announce: Announce, comment: String, roomId: String?) {
    viewModelScope.launch {
        // The result is stored through this@addComment, because inside the coroutine the bare name
        // announce means the parameter.
        when (val result = repository.addComment(announce, comment, roomId)) {
            is Result.Success ->
                result.data.let { this@addComment.announce.value = it }
            else -> {}
        }
    }
}
