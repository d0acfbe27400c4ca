/*
 * Orders DoctorMin items by rate descending; swapping a and b reverses compareValuesBy.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.DoctorMin

class DoctorMinRateDescComparator<T: DoctorMin> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a, { it.rate })
    }
}
