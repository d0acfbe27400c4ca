/*
 * Exposes the sign-up form's views as public final fields: name, username, email, password and
 * repeated-password inputs, a sign-up button, a link to the login screen, the form container, a
 * progress bar and a title. The subclass resolves and casts each view. This constructor runs
 * ViewDataBinding's setup first and then assigns them.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class SignUpBaseBinding extends ViewDataBinding {
    public final EditText emailInput;

    public final EditText nameInput;

    public final EditText passwordInput;

    /**
     * Filled from slot 8 in the subclass, while passwordInput comes from slot 7. Both are
     * EditText, so a swap would still compile.
     */
    public final EditText rePasswordInput;

    public final EditText usernameInput;

    public final TextView loginLink;

    public final AppCompatButton signUp;

    public final LinearLayout signUpForm;

    public final ProgressBar signUpProgress;

    public final TextView title;

    protected SignUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailInput, EditText nameInput, EditText passwordInput, EditText rePasswordInput, EditText usernameInput, TextView loginLink, AppCompatButton signUp, LinearLayout signUpForm, ProgressBar signUpProgress, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.rePasswordInput = rePasswordInput;
        this.usernameInput = usernameInput;
        this.loginLink = loginLink;
        this.signUp = signUp;
        this.signUpForm = signUpForm;
        this.signUpProgress = signUpProgress;
        this.title = title;
    }
}
