package exception.handler;

import android.os.Handler;

/** kotlinx's HandlerContext: the coroutine dispatcher that posts to handler. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
