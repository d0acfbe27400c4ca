/*
 * Base for bindings that show a RecyclerView with a loading state. Subclasses store the loading
 * flag through setLoading and apply it during their binding pass.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected boolean loading;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(boolean loading);
}
