/*
 * Collects the fragment view model's uiState into a single UiStateContinuation. collectLatest
 * cancels a handler that is still running when a newer state arrives. Implementing the suspend
 * function type lets the job be passed straight to launch.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class CollectPackFlowJob(
    private val fragment: BaseListFragment,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val flow = fragment.createViewModel().uiState
        @Suppress("UNCHECKED_CAST")
        val action = UiStateContinuation(fragment, null) as suspend (Any?) -> Unit
        flow.collectLatest(action)
    }
}
