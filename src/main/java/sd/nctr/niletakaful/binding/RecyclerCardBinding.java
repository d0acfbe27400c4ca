/*
 * Shows either a RecyclerView or a ProgressBar inside a card, depending on a loading flag.
 * setLoading stores the flag and marks bit 1, and invalidateAll marks bit 2. executeBindings then
 * gives the negated flag to the list and the flag itself to the progress bar through
 * BindingAdapters.setVisible.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import sd.nctr.niletakaful.bindingadapter.BindingAdapters;

public class RecyclerCardBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No views are looked up by id. The card at slot 0, the progress bar at 1 and the list at 2
     * are all views this binding clears tags on.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final CardView card;

    private final ProgressBar progress;

    // bit 0: loading changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    @Override // sd.nctr.niletakaful.binding.RecyclerBaseBinding
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // OR-ing keeps any pending invalidation bit.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public RecyclerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.recyclerView.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.progress = (ProgressBar) bindings[1];
        this.progress.setTag(null);
        setRootTag(root);
        // With loading still false, the first pass passes true for the list and false for the
        // progress bar.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loadingNotTrue = false;
        boolean loading = this.loading;
        // Mask 3 catches either a setLoading (1) or an invalidateAll (2). With flags of 0, neither
        // view is touched.
        long dirtyLoading = dirtyFlags & 3L;
        if (dirtyLoading != 0L) {
            loadingNotTrue = !loading;
        }
        if (dirtyLoading != 0L) {
            BindingAdapters.setVisible(this.recyclerView, loadingNotTrue);
            BindingAdapters.setVisible(this.progress, loading);
        }
    }
}
