/*
 * Orders Entity items by localizedName ascending through compareValuesBy and the property's
 * natural order.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityLocalizedNameAscComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, Entity::localizedName)
    }
}
