/*
 * Binds a compact contact-info layout whose root is a CardView. The five-slot array from
 * mapBindings holds the root at 0 and the address, phone, website and email views at 1 to 4, which
 * the private constructor passes to ContactInfoBaseBinding reordered as address, email, phone,
 * website. With no bound values, the dirty flag just tracks whether a pass is outstanding.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ContactInfoCompactBinding extends ContactInfoBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot indexes read by the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.website, 3);
        sViewsWithIds.put(R.id.email, 4);
    }
    private final android.support.v7.widget.CardView cardView;

    public ContactInfoCompactBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactInfoCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered from slot order 1, 2, 3, 4 to the base's address, email, phone, website order,
        // hence 1, 4, 2, 3.
        super(bindingComponent, root, 0 ,(android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                );
        // Slot 0 is always the root view handed to mapBindings.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
