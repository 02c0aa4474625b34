package androidx.lifecycle;

import java.util.LinkedHashMap;

/**
 * SavedStateHandle under its R8 name: a holds the handle's values by key, c its live data and d its
 * flows (none are made here).
 */
public final class O_2 {
    public final LinkedHashMap a = new LinkedHashMap();
    public final LinkedHashMap c = new LinkedHashMap();
    public final LinkedHashMap d = new LinkedHashMap();

    public O_2(SavedStateHandle handle) {
        for (String key : handle.keys()) {
            a.put(key, handle.get(key));
        }
    }
}
