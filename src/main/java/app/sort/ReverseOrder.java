/*
 * Compares two Comparable values in reverse natural order, rejecting null arguments. Reversing
 * returns NaturalOrder.INSTANCE.
 */
package app.sort;

import checks.Checks;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Checks.checkNotNullParameter("a", comparable);
        Checks.checkNotNullParameter("b", comparable2);
        // Swapping the operands gives descending order. For example, compare(1, 2) computes
        // 2.compareTo(1), which is positive, so 2 sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
