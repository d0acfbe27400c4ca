/*
 * Orders EntitySectionWithData items ascending by the name of their nested section, via
 * compareValuesBy.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData

class EntitySectionNameAscComparator<T: EntitySectionWithData> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b) { it.section.name }
    }
}
