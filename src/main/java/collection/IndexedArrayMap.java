package collection;

/** A SimpleArrayMap read by index. */
public interface IndexedArrayMap {
    int size();

    Object keyAt(int index);

    Object valueAt(int index);
}
