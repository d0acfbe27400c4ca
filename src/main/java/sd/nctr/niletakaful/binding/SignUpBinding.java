/*
 * Looks up the sign-up layout's views by id under a ScrollView root and hands them to
 * SignUpBaseBinding. Nothing is bound from variables, so the three binding overrides only manage
 * one dirty flag. invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import sd.nctr.niletakaful.R;

public class SignUpBinding extends SignUpBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ScrollView scrollView;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. With the root at 0 and ten ids,
        // 11 slots are mapped.
        viewsWithIds.put(R.id.takaful, 1);
        viewsWithIds.put(R.id.signup_progress, 2);
        viewsWithIds.put(R.id.signup_form, 3);
        viewsWithIds.put(R.id.input_name, 4);
        viewsWithIds.put(R.id.input_username, 5);
        viewsWithIds.put(R.id.input_email, 6);
        viewsWithIds.put(R.id.input_password, 7);
        viewsWithIds.put(R.id.input_re_password, 8);
        viewsWithIds.put(R.id.signup, 9);
        viewsWithIds.put(R.id.link_login, 10);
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

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base: slot 6 email, 4 name, 7 password, 8 repeated password, 5
        // username, 10 login link, 9 button, 3 form, 2 progress and 1 title.
        super(bindingComponent, root, 0, (EditText) bindings[6], (EditText) bindings[4], (EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[5], (TextView) bindings[10], (AppCompatButton) bindings[9], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[1]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }
}
