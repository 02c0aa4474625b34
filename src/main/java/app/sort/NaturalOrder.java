/*
 * Compares two Comparable values in natural order, rejecting null arguments. Reversing returns the
 * shared ReverseOrder singleton.
 */
package app.sort;

import checks.Checks;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final Comparator reversed() {
        // Returning the singleton means that reversing twice gives back NaturalOrder.INSTANCE.
        return ReverseOrder.INSTANCE;
    }

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Checks.checkNotNullParameter("a", comparable);
        Checks.checkNotNullParameter("b", comparable2);
        // A non-Comparable argument fails at the cast above with ClassCastException.
        return comparable.compareTo(comparable2);
    }
}
