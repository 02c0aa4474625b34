/*
 * A coroutine block that takes each boolean from a flow collection and applies it to
 * PackPreviewActivity's sticker adapter. invoke boxes the value into a new instance through
 * create, which unboxes it into value, and then runs invokeSuspend on that instance. invokeSuspend
 * changes the adapter setting and asks it to rebind its items.
 */
package app.preview;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import adapter.StickerAdapter;

import kotlin.Unit;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/**
 * Applies each emitted boolean as the adapter's loadFullImages, then rebinds all items.
 */
public final class FavoriteStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public final PackPreviewActivity activity;

    public FavoriteStateCollector(PackPreviewActivity packPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = (packPreviewActivity);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FavoriteStateCollector favoriteStateCollector = new FavoriteStateCollector(activity, continuation);
        // Unboxing throws NullPointerException for a null value and ClassCastException for a value
        // that is not a Boolean.
        favoriteStateCollector.value = ((Boolean) value).booleanValue();
        return favoriteStateCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = (Boolean) value;

        // Every emission gets its own instance, so earlier emissions never share a value field
        // with later ones.
        return ((FavoriteStateCollector) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean booleanValue = this.value;
        PackPreviewActivity previewActivity = this.activity;
        // Set before the notify so rows rebinding see the new setting.
        previewActivity.getAdapter().loadFullImages = booleanValue;
        StickerAdapter adapter = previewActivity.getAdapter();
        int size = previewActivity.getAdapter().getItemCount();
        // The range covers the whole list with a null payload, so each row fully rebinds; an empty
        // list rebinds nothing.
        adapter.notifyItemRangeChanged(0, size, null);
        return Unit.INSTANCE;
    }
}
