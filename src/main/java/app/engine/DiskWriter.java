package app.engine;

import com.bumptech.glide.load.engine.cache.DiskCache;

/** Glide's DiskCache.Writer. */
public interface DiskWriter extends DiskCache.Writer {
}
