// Stand-in for android.support.v7.widget.GridLayout (gridlayout-v7): the platform GridLayout, whose
// spec(start, size, alignment, weight), FILL and LayoutParams (columnSpec, rowSpec) it inherits.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
