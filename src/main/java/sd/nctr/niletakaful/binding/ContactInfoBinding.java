/*
 * Binds a contact-info card layout whose root is a CardView. mapBindings fills five slots: the
 * root at 0 and the address, phone, website and email views at 1 to 4. The private constructor
 * reorders these to the base class's address, email, phone, website parameter order. No values are
 * bound, so executeBindings only clears the pending flag.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ContactInfoBinding extends ContactInfoBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the private constructor reads.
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

    public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects address, email, phone, website, so slots 1, 4, 2, 3 are passed in that
        // order.
        super(bindingComponent, root, 0 ,(android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                );
        // Slot 0 is the root card itself.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x1 and schedules the first pass.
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
            // Resetting the flag is the whole pass; hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
