package app.preview;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import adapter.StickerAdapter;

import kotlin.Unit;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/**
 * Applies each emitted boolean as the adapter's edit mode, then rebinds all items.
 */
public final class FavoriteStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public final PackPreviewActivity activity;

    public FavoriteStateCollector(PackPreviewActivity packPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = (packPreviewActivity);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoriteStateCollector favoriteStateCollector = new FavoriteStateCollector(activity, continuation);
        // Unboxes the emitted value. A null would throw here.
        favoriteStateCollector.value = ((Boolean) obj).booleanValue();
        return favoriteStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean booleanValue = (Boolean) obj;

        return ((FavoriteStateCollector) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = this.value;
        int stable = PackPreviewActivity.stable;
        PackPreviewActivity previewActivity = this.activity;
        // Set before the notify so rows rebinding see the new edit mode.
        previewActivity.getAdapter().editMode = booleanValue;
        StickerAdapter adapter = previewActivity.getAdapter();
        int size = previewActivity.getAdapter().getItemCount();
        // Marks the whole range from 0 to the current item count as changed.
        adapter.observable.notifyRangeChanged(0, null, size);
        return Unit.INSTANCE;
    }
}
