/*
 * Orders Entity items by distance ascending, smallest distance first, via compareValuesBy.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityDistanceAscComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, Entity::distance)
    }
}
