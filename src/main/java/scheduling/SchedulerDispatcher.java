/*
 * Holds one coroutine dispatcher, given at construction, in a public final field that nothing else
 * sets.
 */
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx's default scheduler dispatcher. */
public final class SchedulerDispatcher {
    public final CoroutineDispatcher dispatcher;

    public SchedulerDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
