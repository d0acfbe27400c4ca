/*
 * Base for an employee signup form. It exposes the name, user name, password and repeat-password
 * inputs, a subscriber spinner and the signup button as public final fields. A subclass locates
 * these views and passes them in constructor order; no variables are bound.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

public abstract class EmployeeSignupBinding extends ViewDataBinding {
  public final EditText employeeName;

  public final EditText password;

  public final EditText rePassword;

  public final AppCompatButton signupButton;

  public final EditText userName;

  public final Spinner subscriberSpinner;

  /**
   * The first five views come in alphabetical order and subscriberSpinner comes last, so a
   * subclass's casts must follow this order rather than the layout's.
   */
  protected EmployeeSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText employeeName, EditText password, EditText rePassword, AppCompatButton signupButton,
      EditText userName, Spinner subscriberSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeName = employeeName;
    this.password = password;
    this.rePassword = rePassword;
    this.signupButton = signupButton;
    this.userName = userName;
    this.subscriberSpinner = subscriberSpinner;
  }
}
