package t;

import androidx.core.util.Pools;

/** Pools.SimplePool holding up to maxPoolSize objects; kind is the merged class's selector. */
public final class e_2<T> extends Pools.SimplePool<T> {
    public final int kind;

    public e_2(int maxPoolSize, int kind) {
        super(maxPoolSize);
        this.kind = kind;
    }
}
