package sync

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CancelHandler(
  @JvmField val semaphore: MutexImpl,
  @JvmField val segment: CancellableContinuationWithOwner,
  @JvmField val mode: Int,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
  /**
   * Mode 0 only unlocks for segment.owner; other modes first make it the mutex's owner.
   */
  override fun invoke(cause: Throwable?) {
    when (mode) {
      0 -> semaphore.unlock(segment.owner)
      else -> {
        MutexImpl.ownerUpdater.set(semaphore, segment.owner)
        semaphore.unlock(segment.owner)
      }
    }
  }
}
