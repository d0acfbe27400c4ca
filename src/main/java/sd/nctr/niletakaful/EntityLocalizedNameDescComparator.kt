/*
 * Orders Entity items by localizedName descending; the swapped arguments invert the natural order.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.Entity

class EntityLocalizedNameDescComparator<T: Entity> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, Entity::localizedName)
    }
}
