/*
 * Turns system network callbacks into connectivity-change notices for a monitor. Both callbacks
 * post to the main thread. There, the monitor's flag records the last known state, and the
 * listener held in its target hears only real changes. Repeated available or lost calls therefore
 * stay quiet.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.registry.ConnectivityMonitor;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import com.bumptech.glide.util.Util;

/** Tells the monitor's listener, on the main thread, when the default network comes or goes. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;
    public final int kind;

    public NetworkStateCallback(ConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        post(true);
    }

    @Override
    public void onLost(Network network) {
        post(false);
    }

    private void post(boolean connected) {
        // Running the read and write of flag on the main thread serializes them across callbacks,
        // so the compare-and-update cannot interleave.
        Util.postOnUiThread(() -> {
            boolean wasConnected = monitor.flag;
            monitor.flag = connected;
            // Example: after two onAvailable calls, the second finds flag already true and
            // notifies no one.
            if (wasConnected != connected) {
                ((ConnectivityListener) monitor.target).onConnectivityChanged(connected);
            }
        });
    }
}
