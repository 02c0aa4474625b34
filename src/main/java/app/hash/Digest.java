package app.hash;

/** Glide's StateVerifier under another name: whether a pooled object is in use. */
public final class Digest {
    public volatile boolean recycled;
}
