/*
 * Orders Entity items by rate descending, highest rate first, by swapping arguments.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityRateDescComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, { it.rate })
    }
}
