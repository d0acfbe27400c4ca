/*
 * Concrete binding for the review form. The public constructor maps the view tree once into a
 * five-slot array. The private constructor casts the slots into the rating bar, inputs and submit
 * button. No variables are bound, so mDirtyFlags only marks a pending rebind, and executeBindings
 * clears it without updating any view.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.R;

@SuppressWarnings("unused")
public class ReviewBindingImpl extends ReviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow layout order: rating 1, title 2, content 3 and submit 4. Slot 0 is the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rating, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.submit_review, 4);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * All bits set initially, so hasPendingBindings is true until the first bind.
   */
  private long mDirtyFlags = -1L;

  public ReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The swap happens under the lock so a concurrent invalidateAll is not overwritten.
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
      // Bit 0 is the only flag in use here.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are in the base parameter order: content 3, rating 1, submit 4, title 2.
    super(bindingComponent, root, 0,
        (EditText) bindings[3],
        (MaterialRatingBar) bindings[1],
        (Button) bindings[4],
        (EditText) bindings[2]);
    // The root layout's locating tag is cleared, then setRootTag tags the root with this binding.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
