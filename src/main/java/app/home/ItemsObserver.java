/*
 * Coroutine body that hands each emitted list to FavoritePageFragment.showItems. Each emission
 * gets its own instance from create, which stores the value. invoke then runs that instance
 * immediately, and invokeSuspend rethrows any failure result before casting the stored value to a
 * List.
 */
package app.home;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ItemsObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FavoritePageFragment owner;

    public ItemsObserver(FavoritePageFragment favoritePageFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = favoritePageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ItemsObserver itemsObserver = new ItemsObserver(this.owner, continuation);
        itemsObserver.value = obj;
        return itemsObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemsObserver itemsObserver = (ItemsObserver) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemsObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List items = (List) this.value;
        // This throws if the favorites fragment's binding is null, so this must only run while its
        // view is alive.
        this.owner.showItems(items);
        return Unit.INSTANCE;
    }
}
