/*
 * Loads the archiving reasons for an announce. On success the list goes into senderNames and into
 * the announce's suitableArchivingReasons; any other result is ignored.
 */
package app.announce.ui

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import com.talrarix.myhome.data.model.zalnebex.Announce
import kotlinx.coroutines.launch

fun AnnounceViewModel.getArchivingReasons(announce: Announce) { viewModelScope.launch { when (val result = repository.getArchivingReasons(announce)) {
    is Result.Success -> result.data.let {
        senderNames.value = it
        // This changes the announce object passed in, so every holder of that object sees the new
        // reasons.
        announce.suitableArchivingReasons = it
    }
    else -> {}
}}}
