// Stand-in for android.support.v4.widget.NestedScrollView (support-core-ui): a vertical ScrollView.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * No nested scrolling with parents or children, unlike the support class.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
