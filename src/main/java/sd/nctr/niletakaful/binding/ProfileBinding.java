/*
 * Binds the profile layout, which pulls in the co-employee card layout through an include and
 * otherwise exposes views looked up by id. It has no variables of its own, so its binding methods
 * mainly drive the included card binding. executeBindings runs the card's pending bindings,
 * hasPendingBindings asks the card when this object is clean, and invalidateAll invalidates the
 * card before rebinding here. A CoordinatorLayout root and an inner ConstraintLayout hold
 * everything else.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import sd.nctr.niletakaful.R;

public class ProfileBinding extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final CoordinatorLayout coordinatorLayout;

    private final ConstraintLayout constraintLayout;

    private long dirtyFlags = -1L;

    static {
        // There are 11 slots. The include inside slot 1's layout puts the card binding at slot 2,
        // the ids below fill slots 3 to 10, and slot 0 is the root.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"card_layout_co_empolyees"}, new int[]{2}, new int[]{R.layout.card_layout_co_empolyees});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.scroll_View, 4);
        viewsWithIds.put(R.id.header_cover_image, 5);
        viewsWithIds.put(R.id.user_profile_pic, 6);
        viewsWithIds.put(R.id.user_add_profile_pic, 7);
        viewsWithIds.put(R.id.user_name, 8);
        viewsWithIds.put(R.id.user_email, 9);
        viewsWithIds.put(R.id.fab_add_co_employee, 10);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Lets the card binding apply its own changes in the same pass, after this object's flag
        // has been cleared.
        executeBindingsOn(this.coEmployeeCard);
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has nothing pending, the card decides the answer, so a change in the
        // card alone still reports true.
        return this.coEmployeeCard.hasPendingBindings();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.coEmployeeCard.invalidateAll();
        requestRebind();
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here rather than 0. Slot 2 becomes the card binding and slot
        // 10 the add button.
        super(bindingComponent, root, 1, (LoadingCardRecyclerBinding) bindings[2], (FloatingActionButton) bindings[10], (ImageView) bindings[5], (NestedScrollView) bindings[4], (Toolbar) bindings[3], (ImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (ImageButton) bindings[6]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
