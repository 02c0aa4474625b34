/*
 * Holds a disk cache's directory and per-entry file count, and commits or discards an entry's
 * edit. completeEdit locks the cache, then checks that the editor still owns the entry. For each
 * value index it then either moves the dirty file over the clean one or deletes the dirty file.
 */
package diskcache;

import app.registry.ConnectivityMonitor;

import java.io.File;
import java.io.IOException;

/** The disk LRU cache: valueCount files per entry, kept in directory. */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Ends an edit: on success the written files replace the entry's, otherwise they are dropped. */
    public static void completeEdit(DiskCache cache, ConnectivityMonitor editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.target;
            // Only the entry's current editor may complete it.
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                // On success, an index with no dirty file keeps its old clean file untouched.
                if (success && dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    // This reads as (clean exists and cannot be deleted) or the rename fails. A
                    // missing clean file goes straight to the rename.
                    if (clean.exists() && !clean.delete() || !dirty.renameTo(clean)) {
                        throw new IOException("Could not commit " + clean);
                    }
                } else if (dirty.exists() && !dirty.delete()) {
                    throw new IOException("Could not delete " + dirty);
                }
            }
            // If any file step above throws, this is never reached and the entry keeps its editor.
            entry.currentEditor = null;
            // A failed edit never clears readable once a successful one has set it.
            entry.readable |= success;
        }
    }
}
