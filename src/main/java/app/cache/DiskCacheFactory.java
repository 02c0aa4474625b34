/*
 * Creates a FileDiskCache inside the app's cache directory, or inside a subdirectory of it named
 * by config, limited to the fixed maxSizeBytes. build returns null when there is no cache
 * directory or the directory cannot be created, so callers must handle having no disk cache.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import app.disk.FileDiskCache;

import app.widget.CacheConfig;

public abstract class DiskCacheFactory {

    public final CacheConfig config;
    public final long maxSizeBytes;

    public DiskCacheFactory(CacheConfig config) {
        // 250 MB
        this.maxSizeBytes = com.bumptech.glide.load.engine.cache.DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE;
        this.config = config;
    }

    public final FileDiskCache build() {
        File cacheDir = ((Context) config.context).getCacheDir();

        if (cacheDir == null) {
            return null;
        }

        // A null subDirName puts the cache directly in the root cache directory.
        String cacheSubDirName = (String) config.subDirName;
        if (cacheSubDirName != null) {
            cacheDir = new File(cacheDir, cacheSubDirName);
        }

        if (cacheDir == null) {
            return null;
        }

        // An existing directory is reused as it is; a path that is missing and cannot be created
        // gives null.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }

        return new FileDiskCache(cacheDir, maxSizeBytes);
    }
}
