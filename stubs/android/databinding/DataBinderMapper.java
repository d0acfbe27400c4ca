// Stand-in for android.databinding.DataBinderMapper (data binding runtime), which no registry
// serves: the app's generated table from layout id to binding class.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
