/*
 * Binds a small contact-info layout rooted at a CardView. mapBindings returns five slots, the root
 * at 0 and address, phone, website, email at 1 to 4; the private constructor passes them to
 * ContactInfoBaseBinding in address, email, phone, website order. executeBindings writes no view
 * values and simply clears the flag that hasPendingBindings reports.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class ContactInfoSmallBinding extends ContactInfoBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id's slot number; must agree with the casts in the private constructor.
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

    public ContactInfoSmallBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, one for the root and one per id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactInfoSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 2, 3 become address, email, phone, website in the base constructor.
        super(bindingComponent, root, 0 ,(android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                );
        // The root card, found at slot 0.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, replacing the all-ones start value, and schedules a pass.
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
            // The pass consists only of this reset.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
