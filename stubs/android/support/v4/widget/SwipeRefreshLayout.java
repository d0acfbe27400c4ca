// Stand-in for android.support.v4.widget.SwipeRefreshLayout (support-core-ui): pulling the content
// (first child) down by 64dp while it is scrolled to its top starts a refresh: a spinner shows and
// the listener is told. setRefreshing only shows or hides the spinner, as in the real one.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float distance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private ProgressBar spinner;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner == null) {
            // The spinner is a plain ProgressBar child added on first use and shown or hidden at
            // once, where the support class draws a circle that follows the pull and animates in
            // and out.
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (spinner != null) spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean canPull() {
        View target = getChildAt(0);
        return isEnabled() && !refreshing && target != null && target != spinner && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_UP:
                // Only the release decides; nothing moves or shows during the pull.
                if (canPull() && ev.getY() - downY > distance) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
