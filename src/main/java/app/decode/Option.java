/*
 * Named decoding option that carries a default value and a digest updater. Equality, hashing and
 * toString use only the key, so two options with the same key but different defaults or updaters
 * count as equal.
 */
package app.decode;

import android.text.TextUtils;

import text.StringUtils;

public final class Option {
    public static final com.bumptech.glide.LibraryDefaults DEFAULT_UPDATER = new com.bumptech.glide.LibraryDefaults();
    /**
     * Key encoded as bytes, filled in lazily by Options.updateDigest; volatile so that other
     * threads see the cached array once it is written.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final DigestUpdater updater;

    public Option(String key, Object value, DigestUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so either one is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(String key, Object value) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAll(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
