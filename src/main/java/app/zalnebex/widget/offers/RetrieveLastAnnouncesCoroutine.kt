/*
 * Loads the latest announces from the repository and publishes them on the view model. Each call
 * to the extension launches a fresh RetrieveLastAnnouncesCoroutine in viewModelScope. On a
 * successful result the class rebuilds announceList from the returned offers and pushes that list
 * into announces. Any other result leaves both fields untouched.
 */
package app.zalnebex.widget.offers

import app.data.network.Result
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RetrieveLastAnnouncesCoroutine(private val viewModel: ZalnebexViewModel) {
    private var coroutineScope: CoroutineScope? = null
    
    private var lastScope: CoroutineScope? = null
    
    private var label = 0
    
    suspend fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        this.invokeSuspend()
    }
    
    private suspend fun invokeSuspend() {
        val scope = this.coroutineScope
        val zalnebexRepository = viewModel.zalnebexRepository
        
        lastScope = scope
        label = 1

        when (val result = zalnebexRepository.getLastAnnounces()) {
            is Result.Success -> {
                val announces = result.data
                // A new list replaces the old one instead of clearing it, so a list published
                // earlier keeps its contents. With two offers returned, the new list holds exactly
                // those two.
                viewModel.announceList = ArrayList()
                viewModel.announceList.addAll(announces.offers)
                viewModel.announces.setValue(viewModel.announceList)
            }
            else -> {}
        }
    }

}

fun ZalnebexViewModel.retrieveLastAnnouncesCoroutine() {
    viewModelScope.launch { RetrieveLastAnnouncesCoroutine(this@retrieveLastAnnouncesCoroutine).invoke(this) }
}
