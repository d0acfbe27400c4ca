// Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7): tells its
// RecyclerView to stack items vertically (the default) or horizontally.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) throw new IllegalArgumentException("invalid orientation:" + orientation);
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
