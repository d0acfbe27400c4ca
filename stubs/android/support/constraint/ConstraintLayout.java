// Stand-in for android.support.constraint.ConstraintLayout (constraint-layout): children placed as
// in a RelativeLayout (no constraints).
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
