// Stand-in for play-services-base's ConnectionCallbacks (Google Play services is not in this build):
// told when a client connects and when the connection is suspended.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
