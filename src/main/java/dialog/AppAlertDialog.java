package dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert dialog the app's builder shows.
 */
public final class AppAlertDialog extends f.H_2 {
    public AppAlertDialog(AlertDialog dialog) {
        super(dialog);
    }
}
