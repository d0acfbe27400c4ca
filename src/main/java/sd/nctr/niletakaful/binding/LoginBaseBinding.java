/*
 * Exposes the login screen's views as public final fields, so screen code can read input and wire
 * up clicks without looking views up. These are the username and password fields, the login and
 * reset buttons, the sign-in, sign-up and forgot-password links, a language text, the form
 * container, a progress bar and a title. The subclass resolves each view and passes it in, and
 * this constructor assigns them after ViewDataBinding's setup.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final TextView forgotPassword;

    /**
     * Filled from slot 7, while usernameInput comes from slot 5. Both are EditText, so swapping
     * the two slots would still compile.
     */
    public final EditText passwordInput;

    public final EditText usernameInput;

    public final TextView language;

    public final TextView linkSignIn;

    public final TextView linkSignUp;

    public final AppCompatButton login;

    public final LinearLayout loginForm;

    public final ProgressBar loginProgress;

    public final TextInputLayout passwordLayout;

    public final AppCompatButton resetPassword;

    public final TextView title;

    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView forgotPassword, EditText passwordInput, EditText usernameInput, TextView language, TextView linkSignIn, TextView linkSignUp, AppCompatButton login, LinearLayout loginForm, ProgressBar loginProgress, TextInputLayout passwordLayout, AppCompatButton resetPassword, TextView title, TextInputLayout usernameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPassword = forgotPassword;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.language = language;
        this.linkSignIn = linkSignIn;
        this.linkSignUp = linkSignUp;
        this.login = login;
        this.loginForm = loginForm;
        this.loginProgress = loginProgress;
        this.passwordLayout = passwordLayout;
        this.resetPassword = resetPassword;
        this.title = title;
    }
}
