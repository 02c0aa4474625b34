// Stand-in for play-services-base's RemoteCall (Google Play services is not in this build): runs a call
// on a client and completes the task source with its result.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, ResultT> {
    void accept(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException;
}
