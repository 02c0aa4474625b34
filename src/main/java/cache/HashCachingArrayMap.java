package cache;

import androidx.collection.ArrayMap;

import collection.IndexedArrayMap;
import collection.KeyedArrayMap;

/** The ArrayMap that Glide's Options keep their values in. */
public final class HashCachingArrayMap extends ArrayMap<Object, Object> implements IndexedArrayMap, KeyedArrayMap {
    public HashCachingArrayMap(int capacity) {
        super(capacity);
    }
}
