/*
 * One ActivityResultCallback serves two result launchers of PackPreviewActivity, chosen by mode.
 * Mode 0 receives a pack id and, when it is non-empty, launches syncPacks in the view model's
 * scope on the IO dispatcher. Any other mode receives a Boolean; when it is true, the sticker at
 * the activity's selectedPosition is saved to the gallery through a coroutine of the same kind.
 */
package app.preview;

import androidx.lifecycle.ViewModelKt;
import app.log.Logger;

import app.logging.LoggerHolder;

import async.CoroutineBuilders;
import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel;

import kotlinx.coroutines.Dispatchers;


import androidx.activity.result.ActivityResultCallback;

import app.sticker.SyncPacksCoroutineKt;
import preview.loader.SaveStickerToGalleryKt;
import kotlin.coroutines.Continuation;

public final class PackPreviewCallback implements ActivityResultCallback<Object> {

    public final PackPreviewActivity activity;
    public final int mode;

    public PackPreviewCallback(PackPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                String packId = (String) result;
                PackPreviewActivity previewActivity = this.activity;
                LoggerHolder.logger.getClass();
                "addSticker - packId: ".concat(packId);
                Logger.debug(new Object[0]);
                // An empty id launches nothing. A null id throws earlier, at the concat call.
                if (packId.length() > 0) {
                    PackPreviewViewModel viewModel = previewActivity.getViewModel();
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, (scope, continuation) -> SyncPacksCoroutineKt.syncPacks(viewModel, (Continuation) continuation), 2);
                }
                break;
            default:
                // Unboxing throws NullPointerException when the result is null.
                boolean booleanValue = (Boolean) result;
                PackPreviewActivity owner = this.activity;
                LoggerHolder.logger.getClass();
                Logger.debug(new Object[0]);
                if (booleanValue) {
                    // selectedPosition may have been reset to View.NO_ID by
                    // PackPreviewDismissListener, and a null sticker skips the save.
                    Sticker sticker = owner.getAdapter().getSticker(owner.selectedPosition);
                    if (sticker != null) {
                        PackPreviewViewModel stickerViewModel = owner.getViewModel();
                        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(stickerViewModel), Dispatchers.getIO(), 0, (scope, continuation) -> SaveStickerToGalleryKt.saveStickerToGallery(sticker, stickerViewModel, (Continuation) continuation), 2);
                    }
                }
                break;
        }
    }
}
