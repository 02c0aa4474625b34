package app.home;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import r0.W_2;

/**
 * Coroutine body that switches the owner's adapter selection mode on or off.
 */
public final class SelectionContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean enabled;
   public final BaseListFragment owner;

   public SelectionContinuation(BaseListFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      owner = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation p2) {
      SelectionContinuation instance = new SelectionContinuation(owner, p2);
      // Unboxes the argument, so a null Boolean throws NullPointerException.
      instance.enabled = ((Boolean) p1).booleanValue();
      return instance;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      boolean bool = ((Boolean) p1).booleanValue();
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
      SelectionContinuation instance = (SelectionContinuation) create(Boolean.valueOf(bool), continuation);
      kotlin.Unit returnResult = kotlin.Unit.INSTANCE;
      instance.invokeSuspend(returnResult);
      return returnResult;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      boolean enabled = this.enabled;
      // The flag is set before the refresh, so every rebound item sees the new mode.
      owner.getAdapter().loadFullImages = enabled;
      W_2 adapter = owner.getAdapter();
      int itemCount = owner.getAdapter().a();
      // Refreshes every item so the new selection mode is drawn
      adapter.a.c(0, null, itemCount);
      return kotlin.Unit.INSTANCE;
   }
}
