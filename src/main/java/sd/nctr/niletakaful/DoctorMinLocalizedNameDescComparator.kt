/*
 * Orders DoctorMin items by localizedName descending by swapping the arguments to compareValuesBy.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.DoctorMin

class DoctorMinLocalizedNameDescComparator<T: DoctorMin> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, DoctorMin::localizedName)
    }
}
