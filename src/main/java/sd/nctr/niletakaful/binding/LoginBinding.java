/*
 * Finds the login layout's views by id under a ScrollView root and passes them to
 * LoginBaseBinding. No variables are bound, so executeBindings only clears the dirty flag, which
 * invalidateAll sets before scheduling a rebind and which hasPendingBindings reports. The public
 * constructor builds the 14-slot array and the private one unpacks it.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import sd.nctr.niletakaful.R;

public class LoginBinding extends LoginBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ScrollView scrollView;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. Slot 0 is the ScrollView root, so
        // 13 ids plus the root make the 14 slots passed below.
        viewsWithIds.put(R.id.takaful, 1);
        viewsWithIds.put(R.id.login_progress, 2);
        viewsWithIds.put(R.id.login_form, 3);
        viewsWithIds.put(R.id.username_label, 4);
        viewsWithIds.put(R.id.input_username, 5);
        viewsWithIds.put(R.id.password_label, 6);
        viewsWithIds.put(R.id.input_password, 7);
        viewsWithIds.put(R.id.login, 8);
        viewsWithIds.put(R.id.reset_password, 9);
        viewsWithIds.put(R.id.link_signup, 10);
        viewsWithIds.put(R.id.link_sign_in, 11);
        viewsWithIds.put(R.id.forgot_password, 12);
        viewsWithIds.put(R.id.language, 13);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ordered to match LoginBaseBinding: slot 12 forgot-password, 7 password, 5 username, 13
        // language, 11 sign-in, 10 sign-up, 8 login, 3 form, 2 progress, 6 password layout, 9
        // reset, 1 title and 4 username layout.
        super(bindingComponent, root, 0, (TextView) bindings[12], (EditText) bindings[7], (EditText) bindings[5], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[10], (AppCompatButton) bindings[8], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (TextInputLayout) bindings[6], (AppCompatButton) bindings[9], (TextView) bindings[1], (TextInputLayout) bindings[4]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, which here only resets the flag to 0.
        invalidateAll();
    }
}
