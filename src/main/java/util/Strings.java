package util;

/** The null check R8 leaves where code called into a class it removed. */
public final class Strings {
    private Strings() {
    }

    public static void inspect(Object value) {
        value.getClass();
    }
}
