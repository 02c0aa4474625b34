// Stand-in for play-services-appset's IAppSetService proxy (Google Play services is not in this
// build): remote is the service's binder.
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
