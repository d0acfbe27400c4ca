/*
 * Base for a form with title and content text inputs and a submit button, exposed as public final
 * fields. A subclass locates the views in the inflated layout and hands them in. There are no
 * bound variables, so the fields are the only way to reach the views.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ComplaintBinding extends ViewDataBinding {

  public final EditText contentInput;

  public final Button submitButton;

  public final EditText titleInput;

  // The view parameters are in alphabetical order, not layout order, so a subclass must match its
  // casts to these positions.
  protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput, Button submitButton, EditText titleInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.submitButton = submitButton;
    this.titleInput = titleInput;
  }
}
