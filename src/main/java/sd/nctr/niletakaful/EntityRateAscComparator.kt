/*
 * Orders Entity items by rate ascending, lowest rate first, through compareValuesBy.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityRateAscComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, { it.rate })
    }
}
