/*
 * Returns its argument unchanged, or throws NullPointerException with the message "null reference"
 * when the argument is null.
 */
package common;

/** GMS Preconditions: checkNotNull. */
public final class MainLooperExecutor {
    private MainLooperExecutor() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
