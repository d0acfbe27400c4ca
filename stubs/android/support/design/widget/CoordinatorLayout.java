// Stand-in for android.support.design.widget.CoordinatorLayout (design): children placed as in a FrameLayout (no behaviors).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
