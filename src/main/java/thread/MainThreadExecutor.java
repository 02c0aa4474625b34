/*
 * Executor that runs tasks by posting them to an Android Handler: kind 0 uses the handler of a
 * given HandlerHolder, and kind 1 uses a new Handler on the main looper.
 */
package thread;

import android.os.Handler;
import android.os.Looper;

import core.HandlerHolder;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    public MainThreadExecutor() {
        this.kind = 1;
        this.target = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(HandlerHolder holder) {
        this.kind = 0;
        this.target = holder;
    }

    @Override
    public final void execute(Runnable task) {
        switch (this.kind) {
            case 0:
                ((HandlerHolder) this.target).handler.post(task);
                return;
            default:
                ((Handler) this.target).post(task);
                return;
        }
    }
}
