package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Glide's ArrayPool. */
public interface BufferPool extends ArrayPool {
}
