/*
 * Keeps up to maxPoolSize objects in a fixed array and hands them back last-in, first-out. release
 * stores at index count and then increments it; acquire decrements count, takes that slot and
 * nulls it. When mode is not 0, release first scans the filled slots and throws if the same
 * instance, compared by identity, is already stored.
 */
package pool

import pools.Pool

open class BoundedPool(maxPoolSize: Int, @JvmField val mode: Int) : Pool {
  @JvmField
  var count = 0

  @JvmField
  val items: Array<Any?>

  init {
    // A zero or negative size is rejected, so items always has at least one slot.
    if (maxPoolSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    }
    items = arrayOfNulls(maxPoolSize)
  }

  override fun release(instance: Any): Boolean {
    when (mode) {
      0 -> {
        if (count < items.size) {
          items[count] = instance
          count++
          return true
        }
        return false
      }
      else -> {
        // check whether the instance is already in the pool
        for (i in 0 until count) {
          if (items[i] === instance) {
            throw IllegalStateException("Already in the pool!")
          }
        }
        if (count < items.size) {
          items[count] = instance
          count++
          return true
        }
        return false
      }
    }
  }

  override fun acquire(): Any? {
    when (mode) {
      0 -> {
        return if (count > 0) {
          count--
          val temp = items[count]
          items[count] = null
          temp
        } else null
      }
      else -> {
        if (count > 0) {
          count--
          val instance = items[count]
          items[count] = null
          return instance
        }
        return null
      }
    }
  }
}
