/*
 * Builds the sort dialog once its layout has been inflated asynchronously. It stores the dialog
 * and the distance radio button on MainActivity, preselects the radio buttons from the saved
 * two-character sort code and wires the sort button to SortEntitiesClickListener.
 */
package sd.nctr.niletakaful

import android.app.AlertDialog
import android.support.v4.view.AsyncLayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import sd.nctr.niletakaful.data.local.TakafulPref

class SortDialogInitializer(val activity: MainActivity) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        MainActivity.setSortDialog(activity, AlertDialog.Builder(activity)
                .setView(view)
                .setTitle(R.string.sort_by)
                .create())
        MainActivity.getSortDialog(activity)!!.setCanceledOnTouchOutside(true)

        val sortByGroup: RadioGroup = view.findViewById(R.id.radio_sort_by)
        val sortDirectionGroup: RadioGroup = view.findViewById(R.id.radio_sort_dir)
        MainActivity.setDistanceRadioButton(activity, view.findViewById<RadioButton>(R.id.sort_by_distance))

        // The stored code must be non-null and at least two characters long. The first character
        // picks the field (1 name, 2 rating, 3 distance) and the second the direction (1
        // descending, 2 ascending), so "32" selects distance ascending.
        val sortCode = TakafulPref.INSTANCE.getSort(activity)
        val sortBy = sortCode!!.substring(0,1)
        val sortDir = sortCode.substring(1, 2)

        // An unknown digit leaves that group with no checked button.
        when(sortBy) {
            "1" -> sortByGroup.check(R.id.sort_by_name)
            "3" -> sortByGroup.check(R.id.sort_by_distance)
            "2" -> sortByGroup.check(R.id.sort_by_rating)
        }

        when (sortDir) {
            "1" -> sortDirectionGroup.check(R.id.sort_desc)
            "2" -> sortDirectionGroup.check(R.id.sort_asc)
        }

        val sortButton: Button = view.findViewById(R.id.sort_entities)
        sortButton.setOnClickListener(SortEntitiesClickListener(
                activity, sortByGroup,
                sortDirectionGroup, this, view))
    }
}
