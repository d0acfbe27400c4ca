/*
 * Orders DoctorMin items by rate ascending using compareValuesBy on the rate value.
 */
package sd.nctr.niletakaful

import sd.nctr.niletakaful.data.model.view.DoctorMin

class DoctorMinRateAscComparator<T: DoctorMin> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b, { it.rate })
    }
}
