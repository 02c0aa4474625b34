package sync

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import sync.c_2
import sync.d_2

class CancelHandler(
  @JvmField val semaphore: d_2,
  @JvmField val segment: c_2,
  @JvmField val mode: Int,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
  /**
   * Mode 0 only calls e with segment.p; other modes store p through h first.
   */
  override fun invoke(cause: Throwable?) {
    when (mode) {
      0 -> semaphore.e(segment.p)
      else -> {
        d_2.h.set(semaphore, segment.p)
        semaphore.e(segment.p)
      }
    }
  }
}
