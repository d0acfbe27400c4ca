/*
 * Declares a section header's views and the EntitySectionWithData it shows, leaving setSection to
 * subclasses that store the section and schedule a rebind. Of the views passed in, only image,
 * title and subtitle become fields.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public abstract class SectionHeaderBaseBinding extends ViewDataBinding {
    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    protected EntitySectionWithData section;

    protected SectionHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, MaterialRatingBar ratingBar, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setSection(EntitySectionWithData entitySectionWithData);
}
