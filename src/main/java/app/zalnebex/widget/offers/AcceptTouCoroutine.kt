/*
 * Asks the user repository to accept the terms of use and, on success, sets the view model's
 * touAccepted flag to true. Each call to the extension launches a fresh AcceptTouCoroutine in
 * viewModelScope. The class stores the scope, awaits acceptTOUZalnebex and checks only whether the
 * Result is a Success.
 */
package app.zalnebex.widget.offers

import app.data.network.Result
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AcceptTouCoroutine(private val viewModel: ZalnebexViewModel) {
    
    private var coroutineScope: CoroutineScope? = null
    private var lastScope: CoroutineScope? = null
    private var label = 0
    
    /**
     * Suspends until the repository call returns and any flag update is done, because
     * invokeSuspend runs inline.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        this.invokeSuspend()
    }
    
    private suspend fun invokeSuspend() {
        val scope = this.coroutineScope
        val userRepository = viewModel.userRepository
        
        lastScope = scope
        label = 1
        // Only a successful session-user load sets touAccepted to true. Any other result leaves
        // touAccepted unchanged.
        when (val result = userRepository.acceptTOUZalnebex()) {
            is Result.Success -> {
                val user = result.data
                viewModel.touAccepted.setValue(true)
            }
            else -> {}
        }
    }
}

fun ZalnebexViewModel.acceptTouCoroutine() {
    viewModelScope.launch { AcceptTouCoroutine(this@acceptTouCoroutine).invoke(this) }
}
