// Stand-in for android.support.design.widget.TextInputLayout (design): a vertical LinearLayout around the input.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows no floating label.
        setOrientation(VERTICAL);
    }
}
