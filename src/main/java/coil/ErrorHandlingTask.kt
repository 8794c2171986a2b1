/*
 * Finishes a request: delegate.a() runs first on every path. A cancellation then only calls
 * m()?.c; any other error selects j() for n0.t.e or i() otherwise, passes it to lifecycle.b, and
 * reports it via m()?.b.
 */
package coil

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ErrorHandlingTask(
    private val scope: CoroutineScope,
    private val outer: RequestExecution,
    private val error: Throwable?
) {

    suspend fun run() {
        outer.delegate.a()

        error ?: return

        if (error is CancellationException) {
            outer.owner.defaults.m()?.c(outer.owner.request)
            return
        }

        val drawable = when (error) {
            is n0.t.e -> outer.owner.defaults.j()
            else -> outer.owner.defaults.i()
        }
        outer.lifecycle.b(drawable, outer.owner.defaults.w())
        outer.owner.defaults.m()?.b(outer.owner.request, error)
    }
}
