package sd.nctr.niletakaful;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Strips line breaks from the watched text. Pasted text with three newlines is cleaned over three
 * nested callbacks.
 */
public final class SingleLineTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        // Removes the last newline only; the edit triggers this watcher again until none remain.
        int last = editable.length() - 1;

        int i;
        for (i = last; i >= 0; --i) {
            if (editable.charAt(i) == '\n') {
                editable.delete(i, i + 1);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
