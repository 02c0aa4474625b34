package app.home

import kotlinx.coroutines.flow.collectLatest

internal class LoadPackDetailJob(
    private val fragment: SettingPageFragment
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.checkedState
        val action: suspend (Any?) -> Unit = CheckedObserver(fragment)
        // collectLatest cancels a running CheckedObserver call when a newer checked state is
        // emitted.
        flow.collectLatest(action)
    }
}
