/*
 * A hand-written two-argument suspend lambda that maps a list of PackAndSticker to PackItem rows.
 * invoke builds a fresh instance holding the emitted list, then runs its body at once. The body
 * never suspends, so it returns the rows directly rather than a suspension marker.
 */
package app.sticker.cache;

import com.lanberia.app.common.data.PackAndSticker;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sticker.pack.PackItem;

/**
 * Turns each emitted list of packs with their stickers into list rows.
 */
public final class FlowTransform extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * kind is only copied into each new instance; the body never reads it.
     */
    public final int kind;
    public Object value;

    public FlowTransform(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowTransform transform = new FlowTransform(kind, continuation);
        transform.value = value;
        return transform;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlowTransform) create(value, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any mapping happens. An empty
        // list yields an empty row list.
        ResultKt.throwOnFailure(result);
        List packs = (List) value;
        ArrayList<PackItem> items = new ArrayList<>(packs.size());
        for (Object pack : packs) {
            items.add(new PackItem((PackAndSticker) pack));
        }
        return items;
    }
}
