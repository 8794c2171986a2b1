/*
 * Fetches an announce by id in the view model's scope and, on success, stores it in announce;
 * other results leave the current value as it was.
 */
package app.announce.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import kotlinx.coroutines.launch

fun AnnounceViewModel.retrieveAnnounce(announceId: String) {
    viewModelScope.launch {
        when (val result = repository.getAnnounceById(announceId)) {
            is Result.Success ->
                result.data.let { this@retrieveAnnounce.announce.value = it }
            else -> {}
        }
    }
}
