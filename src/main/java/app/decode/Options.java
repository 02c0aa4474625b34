/*
 * Collection of option values that serves as a cache key. The map is keyed by Option; updateDigest
 * walks its entries in index order and lets each option's own updater hash its key bytes and
 * value. Equality and hashing delegate to the map, so two instances holding equal entries are
 * equal.
 */
package app.decode;

import cache.HashCachingArrayMap;

import collection.IndexedArrayMap;
import collection.KeyedArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final HashCachingArrayMap values = new HashCachingArrayMap(0);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            IndexedArrayMap map = this.values;
            if (index >= map.size()) {
                return;
            }
            Option option = (Option) map.keyAt(index);
            Object value = this.values.valueAt(index);
            DigestUpdater updater = option.updater;
            // the key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
            index++;
        }
    }

    public final Object get(Option option) {
        KeyedArrayMap map = this.values;
        // Falls back to the option's default when the map has no entry; an entry that is
        // explicitly mapped to null is returned as null, not replaced by the default.
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
