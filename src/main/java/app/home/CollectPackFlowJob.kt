package app.home

import kotlinx.coroutines.flow.collectLatest

internal class CollectPackFlowJob(
    private val model: BaseListFragment,
) {
    suspend operator fun invoke() {
        val flow = model.createViewModel().uiState
        val action: suspend (Any?) -> Unit = UiStateContinuation(model)
        // collectLatest cancels an unfinished UiStateContinuation run when a newer state arrives.
        flow.collectLatest(action)
    }
}
