/*
 * Binds to a service through the executor overload of Context.bindService, which exists only from
 * API 29 on.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** Context.bindService with the connection's callbacks on an executor (API 29). */
public final class BindCompat {
    private BindCompat() {
    }

    /**
     * The argument order differs from the platform call: flags comes first here but second in
     * bindService.
     */
    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
