// Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7): tells its
// RecyclerView to stack items vertically.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return VERTICAL;
    }
}
