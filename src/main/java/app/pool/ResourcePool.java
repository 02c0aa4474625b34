package app.pool;

import java.util.ArrayDeque;

/** Glide's ModelCache.ModelKey: evicted keys go back to the shared queue for reuse. */
public final class ResourcePool {
    public static final ArrayDeque<ResourcePool> queue = new ArrayDeque<>();
}
