package app.hash;

/** Glide's FactoryPools.Poolable: getDigest is its state verifier. */
public interface Hasher {
    Digest getDigest();
}
