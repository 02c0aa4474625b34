package pending;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/** The future of a deferred coroutine result: it completes when the coroutine does. */
public final class PendingResult<V> extends CompletableFuture<V> {
    @SuppressWarnings("unchecked")
    public PendingResult(Deferred<? extends V> deferred) {
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                complete((V) deferred.getCompleted());
            } else {
                completeExceptionally(cause);
            }
            return Unit.INSTANCE;
        });
    }
}
