package K2;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** ImmutableSet under its R8 name: n builds the set of the first count elements. */
public final class h_2 extends LinkedHashSet<Object> {
    public static h_2 n(int count, Object... elements) {
        h_2 set = new h_2();
        set.addAll(Arrays.asList(elements).subList(0, count));
        return set;
    }
}
