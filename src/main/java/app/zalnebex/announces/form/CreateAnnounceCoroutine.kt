/*
 * Sends a new announce to the repository from a coroutine launched in the view model's scope, then
 * reports the outcome on the view model. Each call to the extension builds a fresh
 * CreateAnnounceCoroutine and runs it. The class stores the scope, awaits createAnnounce, writes
 * "success" or "error" into status and copies that string into state.
 */
package app.zalnebex.announces.form

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateAnnounceCoroutine(
    private val viewModel: CreateAnnounceViewModel,
    private val title: String,
    private val body: String,
    private val tag: String,
    private val attachments: List<Pair<Int, ByteArray>>,
) {

    private var coroutineScope: CoroutineScope? = null
    private var lastScope: CoroutineScope? = null

    private var label = 0

    /**
     * Stores the scope first and then runs the request inline, so invoke suspends until the
     * repository call and both field updates finish.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        val scope = coroutineScope
        val repository = viewModel.repository

        lastScope = scope
        label = 1
        // Result subtypes other than Success and Error match no branch and change neither field.
        when (val result = repository.createAnnounce(title, body, tag, attachments)) {
            is Result.Success -> {
                viewModel.status = "success"
                viewModel.state.value = viewModel.status
            }
            is Result.Error -> {
                viewModel.status = "error"
                viewModel.state.value = viewModel.status
            }
        }
    }
}

fun CreateAnnounceViewModel.createAnnounce(type: String, title: String, description: String, pictures: List<Pair<Int, ByteArray>>) {
    viewModelScope.launch { CreateAnnounceCoroutine(this@createAnnounce, type, title, description, pictures).invoke(this) }
}
