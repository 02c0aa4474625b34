package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's MainDispatcherLoader: dispatcher is the main-thread dispatcher. */
public final class DispatcherSource {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private DispatcherSource() {
    }
}
