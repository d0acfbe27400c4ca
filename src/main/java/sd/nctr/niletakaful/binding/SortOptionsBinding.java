/*
 * Base for the sort options panel. The constructor takes radio groups and buttons for sort key and
 * direction, a sort button and two labels from a subclass. It forwards the component, root and
 * field count to ViewDataBinding.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class SortOptionsBinding extends ViewDataBinding {

  /**
   * The view parameters are in alphabetical order, which a subclass's slot casts must follow.
   */
  protected SortOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioSortBy, RadioGroup radioSortDir,
      RadioButton sortAsc, RadioButton sortByDistance, RadioButton sortByName,
      RadioButton sortByRating, RadioButton sortDesc, Button sortEntities, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
