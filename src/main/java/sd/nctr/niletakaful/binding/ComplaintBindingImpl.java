/*
 * Concrete binding for the complaint form. The public constructor walks the inflated view tree
 * once with mapBindings. The private constructor then casts the resulting slots into the title,
 * content and submit fields. No variables are bound, so mDirtyFlags only records that a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import sd.nctr.niletakaful.R;

@SuppressWarnings("unused")
public class ComplaintBindingImpl extends ComplaintBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
    // form views take 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_complaint_title, 1);
    sViewsWithIds.put(R.id.add_complaint_content, 2);
    sViewsWithIds.put(R.id.add_complaint_submit, 3);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ComplaintBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 is the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting under the lock means an invalidateAll arriving between the two steps
    // cannot be wiped out.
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
      // Only bit 0 is used; any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ComplaintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass's parameter order: 2 is the content input, 3 the submit
    // button and 1 the title input.
    super(bindingComponent, root, 0,
        (EditText) bindings[2],
        (Button) bindings[3],
        (EditText) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the marker used to locate the root. setRootTag then tags the root with this binding
    // so it can be fetched from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
