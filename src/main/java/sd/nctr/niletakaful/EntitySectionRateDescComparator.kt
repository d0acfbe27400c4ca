/*
 * Orders EntitySectionWithData items by rate descending; swapping a and b inverts
 * compareValuesBy's ascending result.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData

class EntitySectionRateDescComparator<T: EntitySectionWithData> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, { it.rate })
    }
}
