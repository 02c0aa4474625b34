package app.di;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** The set of view-model names, as Guava's ImmutableSet.construct makes it (Guava is not on the class path). */
public final class ImmutableSet extends LinkedHashSet<Object> {
    /** The first count elements, in order. */
    public static ImmutableSet construct(int count, Object... elements) {
        ImmutableSet set = new ImmutableSet();
        set.addAll(Arrays.asList(elements).subList(0, count));
        return set;
    }
}
