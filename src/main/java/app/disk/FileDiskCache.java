package app.disk;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/** Glide's DiskLruCacheWrapper: a disk cache of at most maxSize bytes in directory. */
public final class FileDiskCache extends DiskLruCacheWrapper {
    public FileDiskCache(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
