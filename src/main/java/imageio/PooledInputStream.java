package imageio;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import pool.BufferPool;

/** Glide's RecyclableBufferedInputStream: a buffered stream whose buffer comes from the pool. */
public final class PooledInputStream extends RecyclableBufferedInputStream {
    public PooledInputStream(InputStream in, BufferPool pool) {
        super(in, pool);
    }
}
