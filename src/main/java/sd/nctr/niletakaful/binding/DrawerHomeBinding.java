/*
 * Collects the home drawer's views: toolbar, swipe-refresh layout, a container, an empty-state
 * text, three EmptyRecyclerView lists and the navigation view, all handed to ActivityMainBinding.
 * No variables are bound, so executeBindings only clears the flag that invalidateAll sets and
 * hasPendingBindings reads. The public constructor builds the slot array and the private one casts
 * each slot.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.adapter.EmptyRecyclerView;

public class DrawerHomeBinding extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the mapBindings array. Slot 0 is the DrawerLayout root,
        // so 8 ids plus the root give the 9 slots mapped below.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.swipe_refresh, 2);
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.no_items_text, 4);
        viewsWithIds.put(R.id.entities_recycler_view, 5);
        viewsWithIds.put(R.id.entity_section_recycler_view, 6);
        viewsWithIds.put(R.id.doctors_recycler_view, 7);
        viewsWithIds.put(R.id.nav_view, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DrawerHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private DrawerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the ids above: 3 is the container, 7 the doctors list, 0 the
        // drawer, 5 and 6 the entity and entity-section lists, 8 the navigation view, 4 the empty
        // text, 2 the swipe refresh and 1 the toolbar.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (EmptyRecyclerView) bindings[7], (DrawerLayout) bindings[0], (EmptyRecyclerView) bindings[5], (EmptyRecyclerView) bindings[6], (NavigationView) bindings[8], (TextView) bindings[4], (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[1]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
