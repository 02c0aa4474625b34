package f;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dialog.AppDialog;

/**
 * A shown AlertDialog, with the two calls the compiled code makes on it.
 */
public class H_2 implements AppDialog {
    public final AlertDialog dialog;

    public H_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final View findViewById(int id) {
        return dialog.findViewById(id);
    }

    @Override
    public final void dismiss() {
        dialog.dismiss();
    }
}
