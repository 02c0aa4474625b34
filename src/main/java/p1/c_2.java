package p1;

import java.security.MessageDigest;

/** Glide's Option.CacheKeyUpdater under its R8 name; app.decode.DigestUpdater is the same thing. */
public interface c_2 extends app.decode.DigestUpdater {
    void d(byte[] keyBytes, Object value, MessageDigest messageDigest);

    @Override
    default void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        d(keyBytes, value, messageDigest);
    }
}
