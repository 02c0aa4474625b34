package pools;

import androidx.core.util.Pools;

/** androidx's Pools.Pool for any object. */
public interface Pool extends Pools.Pool<Object> {
}
