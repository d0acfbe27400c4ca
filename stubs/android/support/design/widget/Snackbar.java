// Stand-in for android.support.design.widget.Snackbar (design), which no registry serves: a dark
// bar with a message (and an action button) added at the bottom of the nearest CoordinatorLayout or
// content frame, removed when its duration ends or on dismiss(). One shows at a time.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    private static Snackbar current;
    private final ViewGroup parent;
    private final LinearLayout view;
    private final Runnable timeout = this::dismiss;
    private int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(2 * pad, pad, pad, pad);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(0xFFFFFFFF);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof CoordinatorLayout) return new Snackbar((ViewGroup) at, text, duration);
            if (at instanceof FrameLayout) {
                fallback = (ViewGroup) at;
                if (fallback.getId() == android.R.id.content) break;
            }
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        return new Snackbar(fallback, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * Each call adds another button, and a null listener still adds one; the design library's
     * Snackbar keeps a single action view and hides it when the text is empty or the listener is
     * null.
     */
    public Snackbar setAction(int resId, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(resId);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        view.addView(action);
        return this;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        if (current != null && current != this) current.dismiss();
        current = this;
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        view.removeCallbacks(timeout);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    /**
     * The bar is removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        view.removeCallbacks(timeout);
        if (view.getParent() != null) parent.removeView(view);
        if (current == this) current = null;
    }
}
