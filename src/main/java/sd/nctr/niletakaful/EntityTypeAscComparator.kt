/*
 * Orders Entity items ascending by their type value through compareValuesBy and its natural
 * ordering.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityTypeAscComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, Entity::type)
    }
}
