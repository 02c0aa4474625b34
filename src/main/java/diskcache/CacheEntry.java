package diskcache;

import java.io.File;

/** One entry of the disk LRU cache: its committed (clean) and in-progress (dirty) files. */
public final class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(File[] cleanFiles, File[] dirtyFiles) {
        this.cleanFiles = cleanFiles;
        this.dirtyFiles = dirtyFiles;
    }
}
