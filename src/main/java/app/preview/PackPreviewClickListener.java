/*
 * Closes the dialog whatever button was pressed; the which value is ignored.
 */
package app.preview;

import android.content.DialogInterface;

public final class PackPreviewClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
