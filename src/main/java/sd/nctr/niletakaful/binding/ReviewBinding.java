/*
 * Base for a review form, exposing a rating bar, title and content inputs and a submit button as
 * public final fields. A subclass finds these views and passes them in constructor order; no
 * variables are bound.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ReviewBinding extends ViewDataBinding {

  public final EditText contentInput;

  public final MaterialRatingBar ratingBar;

  public final Button submitButton;

  public final EditText titleInput;

  // Parameters are alphabetical by name, so a subclass's slot casts must follow this order.
  protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput, MaterialRatingBar ratingBar, Button submitButton,
      EditText titleInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.titleInput = titleInput;
  }
}
