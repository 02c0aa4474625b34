package app.sort;

import checks.Checks;

import java.util.Comparator;

/**
 * Null arguments fail the parameter check; non-Comparable arguments throw ClassCastException.
 */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final Comparator reversed() {
        return ReverseOrder.INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Checks.checkNotNullParameter("a", comparable);
        Checks.checkNotNullParameter("b", comparable2);
        return comparable.compareTo(comparable2);
    }
}
