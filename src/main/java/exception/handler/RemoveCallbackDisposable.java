/*
 * Disposable handle that removes its callback from the owner's handler on dispose, so a callback
 * that was posted but has not yet run is cancelled.
 */
package exception.handler;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackDisposable implements DisposableHandle {

    public final HandlerHolder owner;
    public final Runnable callback;

    public RemoveCallbackDisposable(HandlerHolder owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        owner.handler.removeCallbacks(callback);
    }
}
