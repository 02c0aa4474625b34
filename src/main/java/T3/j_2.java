package T3;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault(10) under its R8 name. */
public final class j_2 {
    private j_2() {
    }

    public static int y0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
