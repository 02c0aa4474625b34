package app.decode;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Glide's cache Key; updateDigest is its updateDiskCacheKey. */
public interface CacheKey extends Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
