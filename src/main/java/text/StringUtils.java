/*
 * Appends two strings to a caller's builder, which keeps them, and returns everything the builder
 * holds, including any earlier text.
 */
package text;

/** Joins strings onto a builder. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
