/*
 * Process-wide helper for binding and unbinding Android services. bind refuses targets whose
 * package is flagged stopped, then binds either directly or through an executor on Android Q and
 * later. Connections that are not a GuardedConnection are recorded in boundConnections so that
 * unbind can find and remove them. unbind drops the record even when the platform call fails, and
 * it swallows the exceptions the platform raises for unknown connections.
 */
package connection;

import common.MainLooperExecutor;

import compat.BindCompat;

import service.GuardedConnection;

import wrappers.PackageInfoLookup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Keys and values are the same connection object; bind stores them, and unbind or a failed
     * bind removes them.
     */
    public final ConcurrentHashMap boundConnections;

    public ConnectionTracker() {
        this.boundConnections = new ConcurrentHashMap<>();
    }

    public static ConnectionTracker getInstance() {
        ConnectionTracker connectionTracker = instance;
        if (connectionTracker == null) {
            synchronized (lock) {
                connectionTracker = instance;
                if (connectionTracker == null) {
                    connectionTracker = new ConnectionTracker();
                    instance = connectionTracker;
                }
            }
        }
        MainLooperExecutor.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection connection) {
        if (!(connection instanceof GuardedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            // The finally clause drops the record whether unbindService returns or throws.
            if (concurrentHashMap.containsKey(connection)) {
                try {
                    ServiceConnection serviceConnection = (ServiceConnection) concurrentHashMap.get(connection);
                    try {
                        context.unbindService(serviceConnection);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                        return;
                    }
                } finally {
                    concurrentHashMap.remove(connection);
                }
            }
        }
        // Guarded or untracked connections are unbound as given, and platform errors such as an
        // unregistered connection are ignored.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection connection, int bindFlags, Executor executor) {
        boolean onePlatformBind;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped = false;
            try {
                // An unknown package is not treated as stopped.
                stopped = (PackageInfoLookup.forContext(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Binding into a stopped package is refused with false, without calling the platform.
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        // A GuardedConnection bypasses the record, so unbind later unbinds it directly.
        if (connection instanceof GuardedConnection) {
            boolean onePlatformBind2;
            // The executor form of bindService exists only from Android Q; below that, or without
            // an executor, the plain form is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                onePlatformBind2 = context.bindService(intent, connection, bindFlags);
            } else {
                onePlatformBind2 = BindCompat.bindService(bindFlags, context, intent, connection, executor);
            }
            return onePlatformBind2;
        }
        ConcurrentHashMap concurrentHashMap = this.boundConnections;
        // putIfAbsent keeps the first record when the same connection is bound twice.
        ServiceConnection serviceConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(connection, connection);
        if (serviceConnection != null && connection != serviceConnection) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{connection, callerName, intent.getAction()}));
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                onePlatformBind = context.bindService(intent, connection, bindFlags);
            } else {
                onePlatformBind = BindCompat.bindService(bindFlags, context, intent, connection, executor);
            }
            if (onePlatformBind) {
                return true;
            }
            // remove(key, value) drops the record only if it still maps to this connection.
            concurrentHashMap.remove(connection, connection);
            return false;
        } catch (Throwable e) {
            // A bind that throws also drops the record before the exception propagates, so a
            // failed binding is not left recorded.
            concurrentHashMap.remove(connection, connection);
            throw e;
        }
    }
}
