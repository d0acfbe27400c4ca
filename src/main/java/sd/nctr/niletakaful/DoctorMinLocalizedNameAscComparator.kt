/*
 * Orders DoctorMin items by localizedName ascending, using compareValuesBy's natural ordering.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.DoctorMin

class DoctorMinLocalizedNameAscComparator<T: DoctorMin> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, DoctorMin::localizedName)
    }
}
