/*
 * Binds the change-password screen's views to ChangePasswordBaseBinding. The public constructor
 * walks the inflated view tree with mapBindings into a ten-slot array, and the private constructor
 * casts each slot to its widget type and passes them to the base class. Slot 0 is the root
 * CoordinatorLayout; slots 1 to 9 come from the view ids listed in sViewsWithIds. executeBindings
 * sets no view values, so the dirty flag only records that a pass is still pending.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ChangePasswordBinding extends ChangePasswordBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the private constructor indexes by
     * these numbers, so a change here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.current_password_Layout, 2);
        sViewsWithIds.put(R.id.current_password, 3);
        sViewsWithIds.put(R.id.new_password_Layout, 4);
        sViewsWithIds.put(R.id.new_password, 5);
        sViewsWithIds.put(R.id.new_password_re_Layout, 6);
        sViewsWithIds.put(R.id.new_password_re, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(android.support.design.widget.TextInputEditText) bindings[3]
                , (android.support.design.widget.TextInputLayout) bindings[2]
                , (android.support.design.widget.TextInputEditText) bindings[5]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputEditText) bindings[7]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.Button) bindings[8]
                , (android.support.v7.widget.Toolbar) bindings[1]
                );
        // Slot 0 holds the root view, which has no entry in sViewsWithIds.
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // The all-ones start value of dirtyFlags is overwritten here with 0x1, and a first pass is
        // scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x1 is the only bit this class sets apart from the
                // all-ones start value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers hold, so a flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to copy into views, so the pass only resets the flag, making
            // hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
