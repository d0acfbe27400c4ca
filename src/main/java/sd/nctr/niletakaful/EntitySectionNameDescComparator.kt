/*
 * Orders EntitySectionWithData items descending by their nested section's name, by passing b
 * before a.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData

class EntitySectionNameDescComparator<T: EntitySectionWithData> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a) { it.section.name }
    }
}
