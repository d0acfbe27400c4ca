// Stand-in for android.support.design.widget.NavigationView (design), which no registry serves: a
// scrolling column of header views (inflateHeaderView) and one row per visible menu item
// (inflateMenu; rows rebuilt each time the view is shown); a tapped row is reported to the
// OnNavigationItemSelectedListener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    private final LinearLayout column;
    private final Menu menu;
    private int headers;
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
        menu = new PopupMenu(context, this).getMenu();
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        showMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    public View inflateHeaderView(int res) {
        View header = LayoutInflater.from(getContext()).inflate(res, column, false);
        column.addView(header, headers++);
        return header;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && column != null) showMenu();
    }

    private void showMenu() {
        column.removeViews(headers, column.getChildCount() - headers);
        addRows(menu);
    }

    private void addRows(Menu items) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(2 * pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            if (!item.hasSubMenu()) row.setOnClickListener(v -> {
                // The listener's return value is ignored here; the design library's NavigationView
                // uses a true result to mark a checkable item as checked. Rows are rebuilt only by
                // inflateMenu or on becoming visible, so later changes to getMenu() stay unseen
                // while shown, unlike the library, which updates on menu changes.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            column.addView(row);
            if (item.hasSubMenu()) addRows(item.getSubMenu());
        }
    }
}
