/*
 * Holds the home screen's views as public final fields. Each is set once in the protected
 * constructor, which hands the root view and local field count on to ViewDataBinding. Being
 * abstract, the class is only created through a subclass that passes these views in. MainActivity
 * reads them to set up the drawer, the toolbar, the refresh gesture and its three lists.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sd.nctr.niletakaful.adapter.EmptyRecyclerView;

/**
 * Base for the home screen: the drawer, its navigation view, the toolbar, the pull-to-refresh
 * container and the three lists with their shared empty text.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * This list, together with entitiesRecyclerView and entitySectionRecyclerView, makes up the
     * three lists MainActivity switches between, showing one at a time.
     */
    public final EmptyRecyclerView doctorsRecyclerView;

    public final DrawerLayout drawerLayout;

    public final EmptyRecyclerView entitiesRecyclerView;

    public final EmptyRecyclerView entitySectionRecyclerView;

    public final NavigationView navView;

    /**
     * The single empty view shared by all three lists, so one text serves whichever list is
     * showing.
     */
    public final TextView noItemsText;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout container, EmptyRecyclerView doctorsRecyclerView,
                                  DrawerLayout drawerLayout, EmptyRecyclerView entitiesRecyclerView,
                                  EmptyRecyclerView entitySectionRecyclerView, NavigationView navView,
                                  TextView noItemsText, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        // Java requires the ViewDataBinding constructor to run before any of these fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.doctorsRecyclerView = doctorsRecyclerView;
        this.drawerLayout = drawerLayout;
        this.entitiesRecyclerView = entitiesRecyclerView;
        this.entitySectionRecyclerView = entitySectionRecyclerView;
        this.navView = navView;
        this.noItemsText = noItemsText;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
