package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import repository.SettingsSource
import kotlin.coroutines.Continuation

/**
 * Follows the "animated preview" setting: each value switches the list's rows between animated
 * and still thumbnails (SelectionContinuation).
 */
internal class ObserveListJob(
    private val fragment: BaseListFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = (fragment.createViewModel().repository as SettingsSource).getSettings() as Flow<Boolean>
        settings.collectLatest(SelectionContinuation(fragment, null) as suspend (Boolean) -> Unit)
    }
}
