/*
 * Orders Entity items by distance descending by passing b before a.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityDistanceDescComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, Entity::distance)
    }
}
