/*
 * A dialog button handler that only dismisses its dialog, shared through one reusable instance.
 */
package sd.nctr.niletakaful.adapter

import android.content.DialogInterface

internal class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance = DismissClickListener()
    }
}
