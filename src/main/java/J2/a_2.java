package J2;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import dagger.hilt.android.EntryPointAccessors;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** The checks and small calls that the compiled code reaches under this name: Kotlin's Intrinsics and a few others. */
public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.checkNotNullParameter, with the name first. */
    public static void n(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue, with the expression first. */
    public static void m(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static List e(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** Hilt's Preconditions.checkState. */
    public static void t(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    /** EntryPointAccessors.fromApplication, with the class first. */
    public static Object B(Class entryPoint, Context context) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }

    public static void e0(ActivityResultLauncher launcher, Object input) {
        launcher.launch(input);
    }
}
