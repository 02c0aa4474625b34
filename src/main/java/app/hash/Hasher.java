package app.hash;

/** Glide's FactoryPools.Poolable under another name: getDigest is its state verifier. */
public interface Hasher {
    Digest getDigest();
}
