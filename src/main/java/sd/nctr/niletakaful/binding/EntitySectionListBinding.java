/*
 * CardRecyclerBinding for the entity section list, whose root is the card. The public constructor
 * maps the view tree into a two-slot array. The private constructor hands slot 1, the RecyclerView
 * found by id, and slot 0, the root card, to the base class. There are no variables, so the flags
 * only signal a pending rebind and executeBindings only clears them.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

@SuppressWarnings("unused")
public class EntitySectionListBinding extends CardRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list needs an id entry; the root card always takes slot 0.
    sViewsWithIds.put(R.id.entity_section_List, 1);
  }

  /**
   * Begins all ones so hasPendingBindings is true before the first bind.
   */
  private long mDirtyFlags = -1L;

  public EntitySectionListBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root card at 0 and the list at 1.
    this(bindingComponent,
        root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private EntitySectionListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The card argument is slot 0, the root slot, so cardView is the layout's root view.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (CardView) bindings[0]);
    // Clears the card's locating tag before setRootTag tags the root with this binding.
    // invalidateAll then schedules the first bind.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
