package app.cache;

import com.bumptech.glide.load.engine.cache.MemoryCache;

/** Glide's MemoryCache.ResourceRemovedListener. */
public interface ResourceRemovedListener extends MemoryCache.ResourceRemovedListener {
}
