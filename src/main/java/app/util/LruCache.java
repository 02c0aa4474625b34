package app.util;

/** Glide's LruCache over any keys and values. */
public class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    public LruCache(long size) {
        super(size);
    }
}
