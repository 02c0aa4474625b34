package app.home

import kotlinx.coroutines.flow.collectLatest

internal class ObservePacksJob(
    private val fragment: PackListFragment
) {
    suspend operator fun invoke() {
        // collectLatest drops an unfinished ItemsCollector run when newer search results arrive.
        fragment.viewModel.searchResults.collectLatest(ItemsCollector(fragment))
    }
}
