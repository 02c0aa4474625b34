/*
 * Callback that hashes one option's key bytes together with its value into a message digest.
 */
package app.decode;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
