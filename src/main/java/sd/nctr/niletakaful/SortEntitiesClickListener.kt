/*
 * Turns the dialog's checked radio buttons into a two-character sort code, saves it, closes the
 * dialog and asks MainActivity to refresh its filtered lists.
 */
package sd.nctr.niletakaful

import android.view.View
import android.widget.RadioGroup
import sd.nctr.niletakaful.data.local.TakafulPref

class SortEntitiesClickListener(
        private val activity: MainActivity,
        private val sortByRadio: RadioGroup,
        private val sortDirectionRadio: RadioGroup,
        private val initializer: SortDialogInitializer,
        view: View) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any field other than distance or rating, including none checked, falls back to "1"; for
        // example, rating with ascending yields "22".
        var sortCode = when (sortByRadio.getCheckedRadioButtonId()) {
            R.id.sort_by_distance -> "3"
            R.id.sort_by_rating -> "2"
            else -> "1"
        }
        val sortDirection = if (sortDirectionRadio.getCheckedRadioButtonId() == R.id.sort_asc) "2" else "1"
        sortCode += sortDirection

        TakafulPref.INSTANCE.saveSort(initializer.activity, sortCode)
        MainActivity.getSortDialog(activity)?.dismiss()
        MainActivity.refreshFilteredLists(activity)
    }
}
