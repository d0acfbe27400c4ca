/*
 * Base for layouts whose card holds a RecyclerView. A subclass finds both views and passes them to
 * the constructor. After that, callers reach them through two public final fields that never
 * change.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CardRecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final CardView cardView;

  /**
   * The order of the two view arguments is fixed. A subclass must cast its binding slots into
   * these positions, list first and card second.
   */
  protected CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cardView = cardView;
  }
}
