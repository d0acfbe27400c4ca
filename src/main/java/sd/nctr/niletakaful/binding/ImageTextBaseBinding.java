/*
 * Base for bindings with a name text, a user icon and a settings icon. Only the binding component,
 * the root and the local field count are handed on to ViewDataBinding.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView userIcon, ImageView settings) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
