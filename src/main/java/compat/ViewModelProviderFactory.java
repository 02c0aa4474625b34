package compat;

import java.util.WeakHashMap;

/** R8-merged statics: the views' WeakHashMap that callers read to load ViewCompat's state. */
public class ViewModelProviderFactory {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
