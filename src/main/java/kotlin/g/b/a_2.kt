@file:JvmName("a_2")

package kotlin.g.b

import java.util.Arrays

/**
 * Shared empty result, so an empty collection never allocates a new array.
 */
private val a: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Copies the elements of [collection] into a new array. The array grows while the
 * iterator yields more elements than the reported size and is trimmed when it yields fewer.
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped just below the largest possible array size
                    var newSize = (next * 3 + 1) ushr 1
                    // The multiply can overflow to a negative or smaller value; that case falls
                    // back to the cap.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator gave fewer elements than size reported, so the copy is trimmed
                    // to the count actually read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    // Reached for size 0 or when the iterator is empty despite a nonzero size.
    return a
}

/**
 * Copies the elements of [collection] into [array] when it is large enough, otherwise into a
 * new array of the same component type. A slot after the last element of [array] is set to null.
 */
fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target array is rejected before any element is read.
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        // With no elements, a null in slot 0 marks the end for the caller.
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped just below the largest possible array size
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Only the caller's array gets the null end marker; a newly made array is
                    // trimmed instead.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        // Also reached when the iterator yields nothing despite a nonzero size.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
