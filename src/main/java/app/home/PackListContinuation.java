/*
 * Coroutine body that passes each emitted list to HomePageFragment.showItems. invoke makes a fresh
 * instance through create, which copies the value into items, then runs invokeSuspend on it at
 * once and returns Unit. The body has no suspension point, so it always finishes within that
 * single call.
 */
package app.home;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PackListContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the list copied in by create; it is read back and cast in invokeSuspend.
    */
   public Object items;
   public final HomePageFragment owner;

   public PackListContinuation(HomePageFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      owner = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      PackListContinuation instance = new PackListContinuation(owner, completion);
      instance.items = value;
      return instance;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // A value that is not a List throws ClassCastException here.
      List result = (List) value;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
      PackListContinuation instance = (PackListContinuation) create(result, continuation);
      kotlin.Unit returnResult = kotlin.Unit.INSTANCE;
      instance.invokeSuspend(returnResult);
      return returnResult;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // Rethrows if the resumed value carries a failure, before the list is used.
      ResultKt.throwOnFailure(obj);
      List items = (List) this.items;
      owner.showItems(items);
      return kotlin.Unit.INSTANCE;
   }
}
