/*
 * Pairs a MessageDigest with one Digest created together with this object. getDigest returns that
 * same instance on every call, so all callers share its state.
 */
package app.cache;

import java.security.MessageDigest;

import app.hash.Digest;
import app.hash.Hasher;

public final class DigestHasher implements Hasher {

    public final java.security.MessageDigest messageDigest;
    public final Digest digest = new Digest();

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final Digest getDigest() {
        return digest;
    }
}
