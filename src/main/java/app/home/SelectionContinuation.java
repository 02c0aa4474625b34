/*
 * Each Boolean value goes through invoke, which builds a fresh instance through create and runs
 * invokeSuspend on it immediately, returning Unit. The body never suspends, so the whole switch
 * completes within the invoke call. The new flag is written to the adapter's loadFullImages before
 * any item is asked to redraw.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that switches the owner's adapter between animated and still thumbnails.
 */
public final class SelectionContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Copied from the incoming Boolean by create and read once in invokeSuspend.
    */
   public boolean enabled;
   public final BaseListFragment owner;

   public SelectionContinuation(BaseListFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      owner = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SelectionContinuation instance = new SelectionContinuation(owner, completion);
      // A null value would throw NullPointerException when unboxed, and a non-Boolean value throws
      // ClassCastException.
      instance.enabled = ((Boolean) value).booleanValue();
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      boolean enabled = ((Boolean) value).booleanValue();
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
      SelectionContinuation instance = (SelectionContinuation) create(Boolean.valueOf(enabled), continuation);
      kotlin.Unit returnResult = kotlin.Unit.INSTANCE;
      instance.invokeSuspend(returnResult);
      return returnResult;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      boolean enabled = this.enabled;
      // The flag is set before the refresh below, so items that rebind already see the new mode.
      owner.getAdapter().loadFullImages = enabled;
      RecyclerView.Adapter adapter = owner.getAdapter();
      // An empty adapter gives a zero-length range starting at 0.
      int itemCount = owner.getAdapter().getItemCount();
      // Refreshes every item so the new mode is drawn
      adapter.notifyItemRangeChanged(0, itemCount, null);
      return kotlin.Unit.INSTANCE;
   }
}
