/*
 * Binds the schedule screen. Slot 1, a LinearLayout, includes card_layout_reviews at slot 2, and
 * five view ids take slots 3 to 7; the constructor casts them for ScheduleBaseBinding and keeps
 * the root and content layouts privately. Each of invalidateAll, hasPendingBindings and
 * executeBindings handles this binding's own flag and then the reviews card binding.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ScheduleBinding extends ScheduleBaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all.
        sIncludes = new IncludedLayouts(8);
        // Parent slot 1 gets one include, card_layout_reviews, placed in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"card_layout_reviews"},
            new int[] {2},
            new int[] {R.layout.card_layout_reviews});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scroll_View, 4);
        sViewsWithIds.put(R.id.schedule_not_available, 5);
        sViewsWithIds.put(R.id.schedule_Grid, 6);
        sViewsWithIds.put(R.id.fab_add_review, 7);
    }
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public ScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: root 0, content layout 1, reviews include 2, ids 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; arguments follow the base's parameter order, e.g. the button from
        // slot 7 comes first.
        super(bindingComponent, root, 1
            , (android.support.design.widget.FloatingActionButton) bindings[7]
            , (sd.nctr.niletakaful.binding.RecyclerBaseBinding) bindings[2]
            , (android.support.v7.widget.GridLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Kept only so its tag can be cleared.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2); executeBindings clears the flags without testing it.
                dirtyFlags = 0x2L;
        }
        // The included card must be invalidated too, or it would not rebind on a full refresh.
        reviewsCard.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The reviews card's pending work counts as this binding's.
        if (reviewsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the reviews card's pending pass within this one.
        executeBindingsOn(reviewsCard);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout contentLayout;
}
