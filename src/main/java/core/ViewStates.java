package core;

import java.util.WeakHashMap;

/** ViewCompat's per-view property map. */
public final class ViewStates {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();

    private ViewStates() {
    }
}
