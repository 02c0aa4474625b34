package collection;

/** A SimpleArrayMap read by key. */
public interface KeyedArrayMap {
    boolean containsKey(Object key);

    Object get(Object key);
}
