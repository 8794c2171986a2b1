package app.zalnebex.announces.form

import app.data.network.Result
import app.data.repository.AnnounceRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Submits an announce with a category and reports the outcome as "success" or "error".
 */
internal class EditAnnounceCoroutine(
    private val viewModel: EditAnnounceViewModel,
    private val title: String,
    private val body: String,
    private val category: String,
    private val tag: String,
    private val attachments: List<File>
) {
    private var coroutineScope: CoroutineScope? = null
    private var lastScope: CoroutineScope? = null
    private var label = 0

    suspend fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        val scope = coroutineScope
        val repository: AnnounceRepository = viewModel.repository

        lastScope = scope
        label = 1
        // Named arguments keep category and tag from being swapped, since both are adjacent
        // Strings.
        when (val result = repository.createAnnounce(
            title = title,
            body = body,
            category = category,
            tag = tag,
            attachments = attachments
        )
            ) {
            is Result.Success -> {
                // status is written before state, so anything reading status when state changes
                // sees the new value.
                viewModel.status = "success"
                viewModel.state.setValue(viewModel.status)
            }
            is Result.Error -> {
                viewModel.status = "error"
                viewModel.state.setValue(viewModel.status)
            }
        }
    }

}
