// Stand-in for play-services-basement's BaseGmsClient (Google Play services is not in this build): a
// client of a Google Play service, the listener that hears its connection failures, and its callbacks.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public abstract class BaseGmsClient {
    public BaseOnConnectionFailedListener onConnectionFailedListener;

    public abstract void getRemoteService(Object accountAccessor, Set<?> scopes);

    public abstract Set<?> getScopesForConnectionlessNonSignIn();

    public abstract IInterface getService();

    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }
}
