package q;

import androidx.collection.SimpleArrayMap;

/** androidx.collection.SimpleArrayMap. */
public final class m_2<K, V> extends SimpleArrayMap<K, V> {
}
