package T3;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's toMap over a list of pairs, under its R8 name. */
public final class i_2 {
    private i_2() {
    }

    public static Map R(List<? extends Pair<?, ?>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
