// Stand-in for play-services-appset's AppSet id callback binder (Google Play services is not in this
// build): the service answers through it, and it completes the task source.
package com.google.android.gms.internal.appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends Binder {
    public final TaskCompletionSource<?> taskSource;

    public AppSetIdCallback(TaskCompletionSource<?> taskSource) {
        this.taskSource = taskSource;
    }
}
