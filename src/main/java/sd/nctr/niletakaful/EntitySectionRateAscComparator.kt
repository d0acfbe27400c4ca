/*
 * Orders EntitySectionWithData items by rate ascending, lowest first, using compareValuesBy on
 * each item's rate.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData

class EntitySectionRateAscComparator<T: EntitySectionWithData> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, { it.rate })
    }
}
