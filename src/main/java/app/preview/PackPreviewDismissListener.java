/*
 * Clears PackPreviewActivity's sticker selection when a dialog closes by writing View.NO_ID, which
 * is -1, into selectedPosition. PackPreviewCallback reads this same field to pick the sticker to
 * save, so a save result that arrives after the dismissal looks up position -1.
 */
package app.preview;

import app.log.Logger;

import app.logging.LoggerHolder;

import android.content.DialogInterface;
import android.view.View;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

public final class PackPreviewDismissListener implements DialogInterface.OnDismissListener {

    public final PackPreviewActivity activity;

    public PackPreviewDismissListener(PackPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PackPreviewActivity activity = this.activity;

        LoggerHolder.logger.getClass();
        Logger.debug(new Object[0]);
        // No sticker is selected once the dialog is gone.
        activity.selectedPosition = View.NO_ID;
    }
}
