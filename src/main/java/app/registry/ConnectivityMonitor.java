/*
 * Each constructor decides what target, data and delegate hold, so only the methods that match
 * that constructor may be called; the others cast the fields to the wrong types. The
 * service-supplier form registers a NetworkStateCallback with ConnectivityManager, and flag
 * records whether a network was active at registration. The Glide form builds the registry in get,
 * with flag guarding against re-entry. The disk cache form acts as an entry editor: getFile
 * returns the entry's first dirty file and commit completes the edit.
 */
package app.registry;

import android.net.ConnectivityManager;
import android.os.Trace;
import android.util.Log;

import callback.OwnerCallback;
import collection.CompactCollection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import diskcache.CacheEntry;
import diskcache.DiskCache;
import modules.AppModule;
import network.NetworkStateCallback;
import registry.RegistryInitializer;
import services.ServiceSupplier;
import supplier.ValueSupplier;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Shared holder whose fields take a different meaning per constructor: a network callback monitor,
 * a guarded registry supplier, or an editor of a disk cache entry.
 */
public final class ConnectivityMonitor implements ValueSupplier, FrameworkConnectivityMonitor {
    public final Object target;
    public final Object data;
    public boolean flag = false;
    public final Object delegate;

    public ConnectivityMonitor(ServiceSupplier serviceSupplier, ConnectivityListener listener) {
        this.delegate = new NetworkStateCallback(this, 1);
        this.data = serviceSupplier;
        this.target = listener;
    }

    public ConnectivityMonitor(Glide glide, List list, AppModule module) {
        this.delegate = module;
        this.target = glide;
        this.data = list;
    }

    public ConnectivityMonitor() {
        this.target = new CompactCollection(0);
        this.data = new HashMap();
        this.delegate = new OwnerCallback(this, 3);
    }

    public ConnectivityMonitor(DiskCache cache, CacheEntry entry) {
        this.delegate = cache;
        this.target = entry;
        // A readable entry gets no written array. Otherwise one flag per cache value, sized by
        // valueCount, is allocated, and getFile sets slot 0.
        this.data = entry.readable ? null : new boolean[cache.valueCount];
    }

    public final void commit() throws IOException {
        // The true argument tells the cache to complete this edit as successful.
        DiskCache.completeEdit((DiskCache) this.delegate, this, true);
    }

    public final File getFile() {
        File file;
        // Locking on the cache makes the editor check and flag write atomic with other code that
        // locks the same cache object.
        synchronized (((DiskCache) this.delegate)) {
            CacheEntry entry = (CacheEntry) this.target;
            // Only the entry's current editor may get a file; a replaced editor throws
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // On an entry that is not yet readable, slot 0 is marked as written once its file is
            // handed out.
            if (!entry.readable) {
                ((boolean[]) this.data)[0] = true;
            }
            File dirtyFile = entry.dirtyFiles[0];
            ((DiskCache) this.delegate).directory.mkdirs();
            file = dirtyFile;
        }
        return file;
    }

    @Override
    public final boolean register() {
        Object supplier = this.data;
        // flag reflects whether a network was active before registration; a null active network
        // means none.
        this.flag = ((ConnectivityManager) ((ValueSupplier) supplier).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((ValueSupplier) supplier).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.delegate);
            return true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            return false;
        }
    }

    @Override
    public final void unregister() {
        ((ConnectivityManager) ((ValueSupplier) this.data).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.delegate);
    }

    @Override
    public final Object get() {
        // flag is true only while initialization runs, so a nested get from inside it throws
        // instead of recursing.
        if (this.flag) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.flag = true;
        try {
            return RegistryInitializer.initialize((Glide) this.target, (List) this.data, (AppModule) this.delegate);
        } finally {
            this.flag = false;
            Trace.endSection();
        }
    }
}
