package checks;

import J2.a_2;

/** Kotlin's null and state checks under the names the compiled code calls them by. NullChecks is this class too. */
public class Checks {
    protected Checks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        a_2.n(name, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        a_2.n(name, value);
    }

    public static void requireParam(String name, Object value) {
        a_2.n(name, value);
    }

    public static void checkValueNotNull(String expression, Object value) {
        a_2.m(expression, value);
    }

    public static void requireValue(String expression, Object value) {
        a_2.m(expression, value);
    }

    public static boolean areEqual(Object first, Object second) {
        return a_2.c(first, second);
    }

    public static void checkState(boolean expression, String message) {
        a_2.t(expression, message);
    }

    public static void throwUninitialized(String propertyName) {
        a_2.k0(propertyName);
    }
}
