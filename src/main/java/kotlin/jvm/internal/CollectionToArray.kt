/*
 * Copies a collection into an array by iterating it. The array is sized from collection.size, but
 * the copy copes with the iterator yielding more or fewer elements than that. Extra elements grow
 * the array by about half each time it fills, and a shortfall trims the result. The second
 * overload reuses the caller's array when it is large enough.
 */
package kotlin.jvm.internal

@JvmField
val EMPTY: Array<Any?> = emptyArray()

/**
 * 将集合转换为 Object[] 数组（等效于 Collection.toArray()）
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Empty input returns the shared empty array EMPTY, not a new instance.
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // size may not match the iterator; an iterator that yields nothing still returns EMPTY.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // 数组已满；若还有元素，需要扩展数组
            if (!iterator.hasNext()) return result
            // 动态调整数组大小逻辑...
            var newCapacity = (i * 3 + 1) ushr 1
            // The new capacity is about 1.5 times i; i = 10 gives 31 ushr 1 = 15. If i * 3 + 1
            // overflows, the capacity is capped at 2147483645, and a full array at that cap throws
            // OutOfMemoryError.
            if (newCapacity <= i) {
                newCapacity = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newCapacity)// Arrays.copyOf
        } else if (!iterator.hasNext()) {
            // With size 4 but only 2 elements yielded, an array of length 2 is returned.
            return result.copyOf(i)// 收缩数组到实际大小
        }
    }
}

/**
 * 将集合转换为类型化数组（等效于 Collection.toArray(T[])）
 */
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var result = array
    run {
        val size = collection.size
        if (size == 0) {
            // 集合为空，处理参数数组
            if (array.isNotEmpty()) array[0] = null
            return@run
        }

        val iterator = collection.iterator()

        if (!iterator.hasNext()) {
            // 集合为空，处理参数数组
            if (array.isNotEmpty()) array[0] = null
            return@run
        }
        // 数组足够大则复用，否则创建新数组
        result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var r = 0
        while (true) {
            result[r++] = iterator.next()
            if (r >= result.size) {
                // 数组已满；若还有元素，需要扩展数组
                if (!iterator.hasNext()) return@run
                // 动态调整数组大小逻辑...
                var newCapacity = (r * 3 + 1) ushr 1
                if (newCapacity <= r) {
                    newCapacity = 2147483645
                    if (r >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newCapacity)// Arrays.copyOf
            } else if (!iterator.hasNext()) {
                // 处理元素数少于参数数组长度的情况
                if (result === array) {
                    // The null after the last copied element marks where they end; slots beyond it
                    // keep their old values.
                    array[r] = null
                    return@run // 返回原数组
                } else {
                    result = result.copyOf(r)
                    return@run
                }
            }
        }
    }
    return result
}
