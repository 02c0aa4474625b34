/*
 * Wraps a single androidx ArraySet of objects, presized to the capacity the caller gives.
 */
package collection;

import androidx.collection.ArraySet;

/** A compact set, androidx's ArraySet. */
public final class CompactCollection {
    public final ArraySet<Object> items;

    public CompactCollection(int capacity) {
        // The capacity only presizes the backing arrays; the set still grows when more items are
        // added.
        this.items = new ArraySet<>(capacity);
    }
}
