/*
 * Abstract base shared by the contact-info card bindings; its constructor takes four views but
 * forwards only component, root and count.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

abstract public class ContactInfoBaseBinding extends ViewDataBinding {

    protected ContactInfoBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     View address, View email, View phone, View website) {
        super(bindingComponent, root, localFieldCount);
    }
}
