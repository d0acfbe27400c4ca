/*
 * Concrete binding for the sort options layout: a name/rating/distance radio group, a
 * descending/ascending group, two labels and a sort button. The public constructor maps the view
 * tree into an eleven-slot array, and the private one casts each slot to the type its base
 * constructor expects. No variables are bound, so executeBindings only clears the pending flag
 * that invalidateAll sets.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import sd.nctr.niletakaful.R;

@SuppressWarnings("unused")
public class SortOptionsBindingImpl extends SortOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow layout order from the first label at 1 to the sort button at 10. Slot 0 is the
    // root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView3, 1);
    sViewsWithIds.put(R.id.radio_sort_by, 2);
    sViewsWithIds.put(R.id.sort_by_name, 3);
    sViewsWithIds.put(R.id.sort_by_rating, 4);
    sViewsWithIds.put(R.id.sort_by_distance, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.radio_sort_dir, 7);
    sViewsWithIds.put(R.id.sort_desc, 8);
    sViewsWithIds.put(R.id.sort_asc, 9);
    sViewsWithIds.put(R.id.sort_entities, 10);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * All bits set at start, so a bind is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SortOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and reset share one lock so no concurrent invalidateAll is lost.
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
      // Bit 0 alone marks that a rebind is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private SortOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example, sortAsc is slot 9
    // and sortDesc slot 8, so renumbering sViewsWithIds requires matching changes here.
    super(bindingComponent, root, 0,
        (RadioGroup) bindings[2],
        (RadioGroup) bindings[7],
        (RadioButton) bindings[9],
        (RadioButton) bindings[5],
        (RadioButton) bindings[3],
        (RadioButton) bindings[4],
        (RadioButton) bindings[8],
        (Button) bindings[10],
        (TextView) bindings[6],
        (TextView) bindings[1]);
    // The root layout comes from slot 0. Its tag is cleared before setRootTag tags the root with
    // this binding.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
