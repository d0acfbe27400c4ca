/*
 * Binds the map card layout, whose root is the CardView itself. mapBindings fills three slots: the
 * root at 0, the text view at 1 and the MapView at 2, which the private constructor passes to
 * MapCardBaseBinding. No values are bound, so the flag only records that a pass is pending.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class MapCardBinding extends MapCardBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textMapView, 1);
        sViewsWithIds.put(R.id.map_view, 2);
    }

    public MapCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root card plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, doubles as the exposed mapCardView.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the card's tag before setRootTag stores this binding on the root.
        this.mapCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call lands here, replacing the all-ones start flags with 0x1.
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
        // The pass only resets the flag, so hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
