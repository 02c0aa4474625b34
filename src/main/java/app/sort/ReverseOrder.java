package app.sort;

import checks.Checks;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Checks.checkNotNullParameter("a", comparable);
        Checks.checkNotNullParameter("b", comparable2);
        // Swapping the operands reverses the order without negating the result, which would
        // overflow for Integer.MIN_VALUE.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        // Reversing twice gives back the shared natural-order singleton.
        return NaturalOrder.INSTANCE;
    }
}
