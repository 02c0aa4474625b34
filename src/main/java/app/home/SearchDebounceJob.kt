package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchDebounceJob(
    private val fragment: HomeSearchFragment,
    private val query: CharSequence
) {
    suspend operator fun invoke() {
        // Waits 500 ms first, so a job cancelled during the wait never searches.
        delay(500)
        val vm = fragment.viewModel
        val text = query.toString().trim()
        vm.viewModelScope.launch(vm.dispatcher) { vm.searchPacks(text) }
    }
}
