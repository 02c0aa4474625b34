/*
 * Holds one shared SchedulerDispatcher wrapping Dispatchers.Default, created once when this class
 * is first loaded.
 */
package coroutines;

import kotlinx.coroutines.Dispatchers;

import scheduling.SchedulerDispatcher;

/** kotlinx's Dispatchers: defaultDispatcher is Dispatchers.Default. */
public final class DispatcherHolder {
    public static final SchedulerDispatcher defaultDispatcher = new SchedulerDispatcher(Dispatchers.getDefault());

    private DispatcherHolder() {
    }
}
