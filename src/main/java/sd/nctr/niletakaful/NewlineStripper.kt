package sd.nctr.niletakaful

import android.text.Editable
import android.text.TextWatcher

// Removes the last line break typed so the text stays on one line
internal class NewlineStripper : TextWatcher {
    /**
     * Only the last newline is deleted per call. Editing the Editable here fires afterTextChanged
     * again, so each re-entry removes one more break until none remain. A pasted text with three
     * breaks ends up flattened by three nested calls.
     */
    override fun afterTextChanged(s: Editable) {
        var i = s.length - 1
        // Scanning from the end finds the break just typed in the usual case. An empty text gives
        // i = -1, so the loop never runs.
        while (i >= 0) {
            if (s[i] == '\n') {
                s.delete(i, i + 1)
                return
            }
            i--
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
