package T3;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's EmptyMap under its R8 name. */
public final class q_2 {
    public static final Map o = MapsKt.emptyMap();

    private q_2() {
    }
}
