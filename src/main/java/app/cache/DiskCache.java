package app.cache;

import java.io.File;

import app.decode.CacheKey;

import app.engine.DiskWriter;

/** Defines an interface for a disk based cache. */
public interface DiskCache {

    /**
     * Stores an entry for the key, with the content produced by the writer.
     */
    void put(CacheKey key, DiskWriter writer);

    /**
     * Looks up the file stored for the key.
     */
    File get(CacheKey key);
}
