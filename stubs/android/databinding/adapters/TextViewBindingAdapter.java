// Stand-in for android.databinding.adapters.TextViewBindingAdapter (data binding runtime), which no
// registry serves: sets a bound text only when it differs from the shown one.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spanned text is compared by characters only; the library uses its equals.
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
