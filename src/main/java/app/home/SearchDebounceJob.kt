/*
 * Waits 500 ms, then searches with the query trimmed and lowercased, so "  Cat " becomes "cat". If
 * this job is cancelled during the delay, no search starts.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal class SearchDebounceJob(
    private val fragment: HomeSearchFragment,
    private val query: CharSequence,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(500)
        val vm = fragment.viewModel
        val text = query.toString().trim().lowercase()
        // Runs in viewModelScope, so once launched the search is not tied to the caller's scope.
        vm.viewModelScope.launch(vm.searchExecutor) { vm.searchPacks(text) }
    }
}
