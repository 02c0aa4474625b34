package app.widget;

import android.content.Context;

/** Where a disk cache lives: the context's cache directory and an optional subdirectory name. */
public final class CacheConfig {
    public final Object context;
    public final Object subDirName;

    public CacheConfig(Context context, String subDirName) {
        this.context = context;
        this.subDirName = subDirName;
    }
}
