// Stand-in for android.support.v7.widget.PopupMenu (appcompat-v7): the platform PopupMenu.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public interface OnMenuItemClickListener extends android.widget.PopupMenu.OnMenuItemClickListener {
    }

    /**
     * The support class's gravity and style constructors are absent.
     */
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
    }
}
