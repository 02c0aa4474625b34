package app.home;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.TwoArgFunction;

import java.util.List;

import lang.UnitValue;

import results.ResultUtils;

/**
 * Coroutine block that hands each emitted list to FavoritePageFragment.showItems.
 */
public final class ItemsObserver extends SuspendBlock implements TwoArgFunction {
    public Object value;
    public final FavoritePageFragment owner;

    public ItemsObserver(FavoritePageFragment favoritePageFragment, Resumable continuation) {
        super(2, continuation);
        this.owner = favoritePageFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        ItemsObserver itemsObserver = new ItemsObserver(this.owner, continuation);
        // A fresh instance per emission holds that emission's list for invokeSuspend.
        itemsObserver.value = obj;
        return itemsObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit, as the body never suspends.
        ItemsObserver itemsObserver = (ItemsObserver) create((List) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        itemsObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        List items = (List) this.value;
        this.owner.showItems(items);
        return UnitValue.INSTANCE;
    }
}
