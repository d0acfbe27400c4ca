/*
 * Abstract data-binding base that keeps final references to the change-password screen's views. A
 * subclass constructor hands these views in, together with the binding component, the root view
 * and the local field count, which go straight to ViewDataBinding.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Base for the change-password screen, exposing the password fields, their rows, the submit
 * button, the progress bar and the toolbar.
 */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    /**
     * Each TextInputEditText below comes with the TextInputLayout that wraps it, so the field and
     * its row are reached separately.
     */
    public final TextInputEditText currentPassword;

    public final TextInputLayout currentPasswordLayout;

    public final TextInputEditText newPassword;

    public final TextInputLayout newPasswordLayout;

    public final TextInputEditText newPasswordRe;

    public final TextInputLayout newPasswordReLayout;

    public final ProgressBar progressBar;

    public final Button submit;

    public final Toolbar toolbar;

    protected ChangePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextInputEditText currentPassword, TextInputLayout currentPasswordLayout,
                                        TextInputEditText newPassword, TextInputLayout newPasswordLayout,
                                        TextInputEditText newPasswordRe, TextInputLayout newPasswordReLayout,
                                        ProgressBar progressBar, Button submit, Toolbar toolbar) {
        // Java requires the superclass constructor to run first; the view references are assigned
        // after it and, being final, are fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.currentPassword = currentPassword;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.newPasswordRe = newPasswordRe;
        this.newPasswordReLayout = newPasswordReLayout;
        this.progressBar = progressBar;
        this.submit = submit;
        this.toolbar = toolbar;
    }
}
