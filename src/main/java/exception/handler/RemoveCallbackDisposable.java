package exception.handler;

import m4.N_2;

/**
 * Disposing removes all pending posts of this callback from owner's handler.
 */
public final class RemoveCallbackDisposable implements N_2 {

    public final HandlerHolder owner;
    public final Runnable callback;

    public RemoveCallbackDisposable(HandlerHolder owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a() {
        owner.handler.removeCallbacks(callback);
    }
}
