package q;

import androidx.collection.LongSparseArray;

/** androidx.collection.LongSparseArray. */
public final class j_2<E> extends LongSparseArray<E> {
}
