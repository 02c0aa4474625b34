/*
 * A coroutine block that draws one PackAndSticker onto the preview screen. invoke stores the value
 * in a new instance through create and runs invokeSuspend. That method sets the animated badge and
 * add button visibility, fills in the pack name and info line, marks the favourite button, and
 * finally hands the stickers to the adapter.
 */
package app.preview;

import android.view.View;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.log.Logger;

import app.logging.LoggerHolder;

import kotlin.Unit;

import com.lanberia.app.common.data.PackAndSticker;
import com.lanberia.app.wasticker.R;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

public final class PackDetailsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object packAndSticker;

    public final PackPreviewActivity activity;

    public PackDetailsCollector(PackPreviewActivity packPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = (packPreviewActivity);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PackDetailsCollector packDetailsCollector = new PackDetailsCollector(activity, continuation);
        packDetailsCollector.packAndSticker = value;
        return packDetailsCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PackDetailsCollector) create((PackAndSticker) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PackAndSticker packAndSticker = (PackAndSticker) this.packAndSticker;
        PackPreviewActivity previewActivity = this.activity;
        packAndSticker.getPack().getName();
        LoggerHolder.logger.getClass();
        Logger.debug(new Object[0]);
        // The badge is only ever hidden here and never shown again, so an animated pack keeps
        // whatever visibility the badge already had.
        if (!packAndSticker.getPack().isAnimated()) {
            previewActivity.getBinding().animatedBadge.setVisibility(View.GONE);
        }
        // The add button disappears once the pack is added.
        previewActivity.getBinding().addButton.setVisibility(packAndSticker.getPack().isAdded() ? View.GONE : View.VISIBLE);
        previewActivity.getBinding().packName.setText(packAndSticker.getPack().getName());
        
        // Formats the sticker count and the total size in megabytes, dividing bytes by 1024 twice;
        // for example, 3145728 bytes gives 3.0.
        previewActivity.getBinding().packInfo.setText(previewActivity.getString(R.string.pack_info, new Object[]{Integer.valueOf(packAndSticker.getStickers().size()), Float.valueOf(((float) packAndSticker.getPack().getTotalSize()) / 1024.0f / 1024.0f)}));
        
        previewActivity.getBinding().favoriteButton.setSelected(packAndSticker.getPack().isFavorite());
        // The list goes in after the header views are filled, and it replaces the adapter's
        // previous stickers.
        previewActivity.getAdapter().submitList(packAndSticker.getStickers());
        return Unit.INSTANCE;
    }
}
