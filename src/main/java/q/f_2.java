package q;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap. */
public final class f_2<K, V> extends ArrayMap<K, V> {
    public f_2() {
    }

    public f_2(int capacity) {
        super(capacity);
    }
}
