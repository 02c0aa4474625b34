/*
 * Feeds each viewDataPacks emission to one ItemsCollector, suspending until the calling scope is
 * cancelled.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest

internal class ObservePacksJob(
    private val fragment: PackListFragment
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.viewDataPacks.collectLatest(ItemsCollector(fragment, null) as suspend (List<*>) -> Unit)
    }
}
