/*
 * Calls the repository's logSeeAllEvent in the background and ignores the outcome. Each call to
 * the extension launches a fresh LogSeeAllEventCoroutine in viewModelScope. The class stores the
 * scope, awaits the repository call and returns without touching any view model state.
 */
package app.zalnebex.widget.offers

import app.data.network.Result
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LogSeeAllEventCoroutine(private val viewModel: ZalnebexViewModel) {
    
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
        // Both branches are empty, so success and failure end the same way and no view model field
        // changes.
        when (val value = zalnebexRepository.logSeeAllEvent()) {
            is Result.Success -> {}
            else -> {}
        }
    }
}

fun ZalnebexViewModel.logSeeAllEvent() {
    viewModelScope.launch { LogSeeAllEventCoroutine(this@logSeeAllEvent).invoke(this) }
}
