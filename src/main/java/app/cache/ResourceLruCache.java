/*
 * Customises LruCache through getSize and onItemEvicted, and both switch on the type that the
 * constructor fixes. Mode 0 weighs entries by Resource size and gives evicted resources to the
 * owner's recycler. Mode 1 counts each entry as 1 up to 500 entries and puts evicted keys back on
 * ResourcePool's shared queue. trimMemory shrinks either mode in response to memory pressure.
 */
package app.cache;

import android.content.ComponentCallbacks2;

import app.util.LruCache;

import java.util.ArrayDeque;

import app.engine.CacheEntry;
import app.engine.Resource;

import app.pool.ResourcePool;

import app.display.DisplayMetricsHolder;

/**
 * Size limited cache with two modes: mode 0 holds {@link Resource}s and hands evicted ones to the
 * owning {@link CacheEntry}; mode 1 returns evicted {@link ResourcePool} keys to their shared queue.
 */
public final class ResourceLruCache extends LruCache {

    public final int type;
    /**
     * In mode 0 this is cast to ResourceRemovedListener and then to CacheEntry, and it starts
     * null, so evictions skip recycling until it is set. In mode 1 it holds the screen metrics.
     */
    public Object owner;


    public ResourceLruCache(long size) {
        super(size);
        this.type = 0;
    }

    public ResourceLruCache(DisplayMetricsHolder screenMetrics) {
        super(500L);
        this.type = 1;
        this.owner = screenMetrics;
    }


    @Override
    public final int getSize(Object item) {
        switch (this.type)
        {
            case 0:
                Resource resource = (Resource) item;
                // A null resource still counts as 1, so it uses capacity.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        switch (this.type)
        {
            case 0:
                Resource resource = (Resource) item;
                ResourceRemovedListener listener = (ResourceRemovedListener) this.owner;
                if(listener != null && resource != null)
                {
                    ((CacheEntry)listener).resourceRecycler.recycle(resource, true);
                }
                break;
            default:
                ResourcePool pooled = (ResourcePool) key;
                ArrayDeque queue = ResourcePool.queue;
                // The queue is shared through a static field, so offers lock on the queue itself.
                synchronized (queue) {
                    queue.offer(pooled);
                }
        }
    }

    /**
     * Levels at or above TRIM_MEMORY_BACKGROUND empty the cache. TRIM_MEMORY_UI_HIDDEN up to just
     * below BACKGROUND, and TRIM_MEMORY_RUNNING_CRITICAL, cut the contents to half the maximum;
     * for example, a maximum of 1000 trims to 500. Any other level leaves the cache as it is.
     */
    public final void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Drop every entry.
            trimToSize(0);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
            || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // Keep at most half of the current maximum size.
            long size;
            // The maximum is read while holding the cache's own lock.
            synchronized (this) {
                size = getMaxSize();
            }
            trimToSize(size / 2);
        }
    }
}
