package executors;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** Glide's direct executor: callbacks run on the thread that completes the load. */
public final class ExecutorHolder {
    public static final Executor executor = Executors.directExecutor();

    private ExecutorHolder() {
    }
}
