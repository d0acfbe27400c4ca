// Stand-in for android.support.v4.widget.DrawerLayout (support-core-ui): the first child is the
// content; children with a left/right/start/end layout_gravity are drawers, shown over the content
// while open. A touch outside an open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens at once: no slide, scrim, listener or edge swipe, unlike the support DrawerLayout.
     */
    public void openDrawer(int gravity) {
        drawer(gravity).setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Closed drawers are GONE here, so they take no layout; the support class keeps them laid
        // out just off screen.
        if (side(child) != 0) child.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (side(child) != 0 && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    child.setVisibility(GONE);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK
                & (Gravity.LEFT | Gravity.RIGHT);
    }

    private View drawer(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == want) return getChildAt(i);
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
    }
}
