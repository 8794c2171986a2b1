/*
 * Asks the repository to reserve an announce. On success it publishes the returned announce and
 * sets replyTo to "reserved" or "available" from the returned reserved flag.
 */
package app.announce.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.Announce
import kotlinx.coroutines.launch

fun AnnounceViewModel.reserveAnnounce(announce: Announce) {
    viewModelScope.launch {
        when (val result = repository.reserveAnnounce(announce)) {
            is Result.Success ->
                result.data.let {
                    this@reserveAnnounce.announce.value = it
                    // The status follows the returned announce, not the request, so a result still
                    // unreserved yields "available".
                    replyTo.value = if (it.reserved) "reserved" else "available"
                }
            else -> {}
        }
    }
}
