/*
 * Collects the fragment view model's settings into one CheckedObserver until cancelled; a newer
 * value cancels a handler that has not finished.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest

internal class LoadPackDetailJob(
    private val fragment: SettingPageFragment
) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.settings
        @Suppress("UNCHECKED_CAST")
        val action = CheckedObserver(fragment, null) as suspend (Any?) -> Unit
        flow.collectLatest(action)
    }
}
