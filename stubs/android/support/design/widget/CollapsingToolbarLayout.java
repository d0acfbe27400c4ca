// Stand-in for android.support.design.widget.CollapsingToolbarLayout (design): a FrameLayout that
// shows its title at its bottom start in the expanded text appearance (it never collapses, so the
// collapsed appearance is ignored).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CollapsingToolbarLayout extends FrameLayout {
    private final TextView titleView;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setVisibility(GONE);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
        titleView.setVisibility(text == null ? GONE : VISIBLE);
        if (titleView.getParent() == null) {
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        titleView.bringToFront();
    }

    public void setExpandedTitleTextAppearance(int resId) {
        titleView.setTextAppearance(resId);
    }

    public void setCollapsedTitleTextAppearance(int resId) {
    }
}
