/*
 * Base for a card that holds a RecyclerView and has a loading state. Subclasses supply the views
 * and implement setLoading, which stores the flag and refreshes which of the views is shown.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class LoadingCardRecyclerBinding extends ViewDataBinding {
  // Last value given to setLoading; read when bindings execute.
  protected boolean loading;

  public final RecyclerView recyclerView;

  public final CardView cardView;

  protected LoadingCardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cardView = cardView;
  }

  // Implementations must store the value and schedule a rebind so the views reflect it.
  public abstract void setLoading(boolean loading);
}
