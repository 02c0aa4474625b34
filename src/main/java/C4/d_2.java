package C4;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;
import util.WhatsAppChecks;

/** Kotlin's throwOnFailure, Dagger's provides check, Hilt's application lookup and the package check. */
public final class d_2 {
    private d_2() {
    }

    public static void L(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object g(Object provided) {
        return Preconditions.checkNotNullFromProvides(provided);
    }

    public static Application n(Context context) {
        return Contexts.getApplication(context);
    }

    public static boolean v(PackageManager packageManager, String packageName) {
        return WhatsAppChecks.isPackageInstalled(packageManager, packageName);
    }
}
