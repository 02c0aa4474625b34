/*
 * Wraps a context so that package lookups go through its PackageManager at call time.
 * getApplicationInfo takes the flags before the package name, the reverse of PackageManager's own
 * order, and passes NameNotFoundException on when the package is absent.
 */
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** GMS Wrappers.packageManager(context): package lookups through the context's PackageManager. */
public final class PackageInfoLookup {
    private final Context context;

    private PackageInfoLookup(Context context) {
        this.context = context;
    }

    public static PackageInfoLookup forContext(Context context) {
        return new PackageInfoLookup(context);
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
