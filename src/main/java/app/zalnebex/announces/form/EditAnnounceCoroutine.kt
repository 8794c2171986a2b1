/*
 * Submits changes to an existing announce through the repository and reports the outcome on the
 * view model. Each call to the extension launches a fresh EditAnnounceCoroutine in viewModelScope
 * and passes its five arguments positionally into the class's fields. The class then awaits
 * editAnnounce, writes "success" or "error" into status and copies that string into state through
 * setValue.
 */
package app.zalnebex.announces.form

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import app.data.repository.AnnounceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditAnnounceCoroutine(
    private val viewModel: EditAnnounceViewModel,
    private val title: String,
    private val body: String,
    private val category: String,
    private val tag: String,
    private val attachments: List<Pair<Int, ByteArray>>
) {
    private var coroutineScope: CoroutineScope? = null
    private var lastScope: CoroutineScope? = null
    private var label = 0

    /**
     * Stores the scope and runs the request inline, so invoke suspends until editAnnounce returns
     * and the status fields are written.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        val scope = coroutineScope
        val repository: AnnounceRepository = viewModel.repository

        lastScope = scope
        label = 1
        // The arguments go in the repository's order: id, type, title, description, photos.
        when (val result = repository.editAnnounce(
            title,
            body,
            category,
            tag,
            attachments
        )
            ) {
            is Result.Success -> {
                // status is written first and state is then set from it, so after either branch
                // both hold the same string.
                viewModel.status = "success"
                viewModel.state.setValue(viewModel.status)
            }
            is Result.Error -> {
                // Any Result subtype other than Success or Error falls through the when and leaves
                // both fields as they were.
                viewModel.status = "error"
                viewModel.state.setValue(viewModel.status)
            }
        }
    }

}

fun EditAnnounceViewModel.editAnnounce(offerId: String, type: String, title: String, description: String, pictures: List<Pair<Int, ByteArray>>) {
    viewModelScope.launch { EditAnnounceCoroutine(this@editAnnounce, offerId, type, title, description, pictures).invoke(this) }
}
