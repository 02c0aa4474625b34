package app.engine;

import android.os.Handler;
import android.os.Looper;

import app.cache.ResourceRemovedListener;

/** The part of Glide's Engine that hears of resources leaving the memory cache and recycles them. */
public class CacheEntry implements ResourceRemovedListener {
    public final Recycler resourceRecycler = new Recycler();

    @Override
    public void onResourceRemoved(com.bumptech.glide.load.engine.Resource<?> removed) {
        resourceRecycler.recycle(removed, true);
    }

    /** Glide's ResourceRecycler: recycles now, or on the main thread's next turn when asked to wait. */
    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void recycle(com.bumptech.glide.load.engine.Resource<?> resource, boolean forceNextFrame) {
            if (forceNextFrame) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }
}
