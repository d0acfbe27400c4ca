/*
 * Concrete binding for the employee signup layout. The public constructor scans the root once with
 * mapBindings into a seven-slot array. The private constructor casts those slots into the base
 * fields and then marks the binding invalid. With no variables, mDirtyFlags only tracks whether a
 * rebind is pending, and executeBindings just clears it.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import sd.nctr.niletakaful.R;

public class EmployeeSignupBindingImpl extends EmployeeSignupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow layout order: spinner 1, employee name 2, user name 3, password 4, repeat
    // password 5 and button 6. Slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.co_subscriber_name, 1);
    sViewsWithIds.put(R.id.co_employee_name, 2);
    sViewsWithIds.put(R.id.co_employee_user_name, 3);
    sViewsWithIds.put(R.id.co_employee_password, 4);
    sViewsWithIds.put(R.id.co_employee_re_password, 5);
    sViewsWithIds.put(R.id.co_employee_signup, 6);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * All bits set at start, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public EmployeeSignupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under one lock keeps them consistent with concurrent
    // invalidateAll calls.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 alone marks the pending rebind, since there are no variable bits to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private EmployeeSignupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must use the slot its id was given. For example, password is slot 4 but the second
    // argument, so renumbering sViewsWithIds means updating these indices too.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.support.v7.widget.AppCompatButton) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.Spinner) bindings[1]
        );
    // Slot 0 is the root layout; its tag is cleared and the root is then tagged with this binding.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
