// Stand-in for android.support.design.widget.AppBarLayout (design): a vertical LinearLayout on a
// raised bar (no scroll behaviors).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
