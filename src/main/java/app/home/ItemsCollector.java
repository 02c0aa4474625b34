package app.home;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.TwoArgFunction;

import java.util.List;

import lang.UnitValue;

import results.ResultUtils;

/**
 * Coroutine block that hands each emitted list to PackListFragment.showItems.
 */
public final class ItemsCollector extends SuspendBlock implements TwoArgFunction {
    public Object value;
    public final PackListFragment owner;

    public ItemsCollector(PackListFragment packListFragment, Resumable continuation) {
        super(2, continuation);
        this.owner = packListFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        ItemsCollector itemsCollector = new ItemsCollector(this.owner, continuation);
        // A fresh instance per emission holds that emission's list for invokeSuspend.
        itemsCollector.value = obj;
        return itemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit, as the body never suspends.
        ItemsCollector itemsCollector = (ItemsCollector) create((List) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        itemsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the list is touched.
        ResultUtils.throwOnFailure(obj);
        List items = (List) this.value;
        this.owner.showItems(items);
        return UnitValue.INSTANCE;
    }
}
