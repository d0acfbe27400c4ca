/*
 * Binds another contact-info card layout rooted at a CardView, with the same slot plan as the
 * other contact-info bindings: root at 0, then address, phone, website and email at 1 to 4. The
 * private constructor hands the four views to ContactInfoBaseBinding in its address, email, phone,
 * website order. executeBindings sets nothing and only clears the dirty flag.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ContactInfoCardBinding extends ContactInfoBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot number; the constructor's casts depend on these indexes.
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

    public ContactInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in all, slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 2, 3 map to the base's address, email, phone and website parameters.
        super(bindingComponent, root, 0 ,(android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                );
        // The root card sits in slot 0 because it is not listed in sViewsWithIds.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind so the first pass runs.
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
            // Clearing the flag is all the pass does.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
