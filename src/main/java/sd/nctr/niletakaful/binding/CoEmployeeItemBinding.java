/*
 * Holds view references for a co-employee list row: a name TextView and two ImageViews found by id
 * under a ConstraintLayout root. No data is bound, so the dirty flag only records that a rebind
 * was asked for, and executeBindings just clears it. The public constructor maps the views into an
 * array, and the private one casts slots out of that array and asks for the first rebind.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sd.nctr.niletakaful.R;

public class CoEmployeeItemBinding extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the array that mapBindings returns. Slot 0 is the root,
        // which is why 4 slots are mapped below.
        viewsWithIds.put(R.id.co_employee_userIcon, 1);
        viewsWithIds.put(R.id.co_employee_name, 2);
        viewsWithIds.put(R.id.settings, 3);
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

    public CoEmployeeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CoEmployeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the name text, slot 1 as the user icon and slot 3 as the settings
        // icon, matching the ids registered above.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
