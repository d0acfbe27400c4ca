/*
 * Switches a card between a progress bar and its RecyclerView according to the loading flag.
 * setLoading stores the flag, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. When executeBindings runs, either bit makes it pass not-loading to the list's
 * visibility and loading to the progress bar's, so the two always receive opposite values.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

@SuppressWarnings("unused")
public class LoadingCardRecyclerBindingImpl extends LoadingCardRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by id, so all three slots are filled from the layout's binding tags. That
   * is why each view's tag is cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ProgressBar progressBar;

  /**
   * All bits set at start, so a bind is reported pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public LoadingCardRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: card root 0, progress bar 1, list 2.
    this(bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLoading(boolean loading) {
    // The field is written before the flag is set, so the bind that requestRebind schedules sees
    // the new value.
    this.loading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // property id of the loading variable
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /* flag mapping
   flag 0 (0x1L): loading
   flag 1 (0x2L): invalidate all
  flag mapping end*/

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll overwrites any pending loading bit, but executeBindings treats both bits
      // alike, so no update is lost.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private LoadingCardRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.support.v7.widget.CardView) bindings[0]
    );
    this.recyclerView.setTag(null);
    this.cardView.setTag(null);
    // The progress bar is private to this class; it is not one of the base fields.
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visible = false;
    // Reading the field once into a local gives both setVisible calls the same value.
    boolean loading = this.loading;

    // 0x3 covers the loading bit and the invalidate bit. For example, after setLoading(true) the
    // flags are 0x1, so visible becomes false and the progress bar receives true.
    if ((dirtyFlags & 0x3L) != 0) {

      visible = !loading;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // The list's visibility is the inverse of loading, and the progress bar's is loading itself.
      sd.nctr.niletakaful.bindingadapter.BindingAdapters.setVisible(this.recyclerView, visible);
      sd.nctr.niletakaful.bindingadapter.BindingAdapters.setVisible(this.progressBar, loading);
    }
  }
}
