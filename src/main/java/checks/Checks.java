/*
 * Static wrappers that forward to Kotlin's Intrinsics and Hilt's Preconditions. Most of them take
 * the name first, where the Intrinsics targets take it last. Several methods are duplicate
 * spellings of the same check.
 */
package checks;

import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and state checks (Intrinsics) and Hilt's checkState, under the app's names for them. NullChecks is this class too. */
public class Checks {
    protected Checks() {
    }

    /**
     * The argument order is swapped on the way to Intrinsics; a null value throws, using name as
     * the parameter name.
     */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property, so it never returns
     * normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
