/*
 * Archives an announce with a reason id in the view model's scope. On success it publishes the
 * returned announce and then sets archived to true; other results change neither.
 */
package app.announce.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.Announce
import kotlinx.coroutines.launch

fun AnnounceViewModel.archiveOffer(announce: Announce, reasonId: String) {
    viewModelScope.launch {
        when (val result = repository.archiveAnnounce(announce, reasonId)) {
            is Result.Success ->
                result.data.let {
                    // The qualified name targets the view model's announce, since the parameter
                    // shadows it.
                    this@archiveOffer.announce.value = it
                    archived.value = true
                }
            else -> {}
        }
    }
}
