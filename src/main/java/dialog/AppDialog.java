package dialog;

/**
 * A dialog that can be closed.
 */
public interface AppDialog {
    void dismiss();
}
