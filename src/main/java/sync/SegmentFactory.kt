/*
 * Callable reference that turns an id Number and a previous SemaphoreSegment or null into a new
 * SemaphoreSegment with the id as Long and 0. INSTANCE is the shared object whose metadata names
 * createSegment on SemaphoreKt.
 */
package sync

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function2<Any?, Any?, Any?> {
  override fun invoke(id: Any?, prev: Any?): Any? =
    SemaphoreSegment((id as Number).toLong(), prev as SemaphoreSegment?, 0)

  companion object {
    @JvmField
    val INSTANCE = SegmentFactory(
      2,
      SemaphoreKt::class.java,
      "createSegment",
      "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
      1,
    )
  }
}
