package app.hash;

/** Glide's StateVerifier: whether a pooled object is in use. */
public final class Digest {
    public volatile boolean recycled;
}
