package app.preview;

import android.content.DialogInterface;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

public final class PackPreviewClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int stable = PackPreviewActivity.stable;
        dialogInterface.dismiss();
    }
}
