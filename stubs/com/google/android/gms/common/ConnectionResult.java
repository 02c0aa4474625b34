// Stand-in for play-services-basement's ConnectionResult (Google Play services is not in this build):
// the outcome of a connection to a Google Play service, 0 meaning success.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
