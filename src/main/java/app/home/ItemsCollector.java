/*
 * Coroutine body that forwards each emitted list to PackListFragment.showItems. create stores the
 * emitted value in a new instance, and invoke builds one and runs it straight through with Unit.
 * invokeSuspend rethrows a failed result before casting the stored value to a List, so an emission
 * that is not a List fails with ClassCastException.
 */
package app.home;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PackListFragment owner;

    public ItemsCollector(PackListFragment packListFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = packListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ItemsCollector itemsCollector = new ItemsCollector(this.owner, continuation);
        itemsCollector.value = obj;
        return itemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemsCollector itemsCollector = (ItemsCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List items = (List) this.value;
        // showItems throws if the fragment's binding is null, so emissions must arrive while the
        // view exists.
        this.owner.showItems(items);
        return Unit.INSTANCE;
    }
}
