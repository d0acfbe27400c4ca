/*
 * Declares the views of a section list item (image, title, rated-user count, MaterialRatingBar and
 * subtitle) and the EntitySectionWithData it displays. A subclass passes in the views from its
 * layout and implements setSection, which stores the section for the binding pass. Only those five
 * views become fields.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public abstract class SectionItemBaseBinding extends ViewDataBinding {
    public final ImageView image;

    public final TextView title;

    public final TextView count;

    public final MaterialRatingBar rating;

    public final TextView subtitle;

    protected EntitySectionWithData section;

    protected SectionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, ImageView imageView, LinearLayout linearLayout, TextView count, MaterialRatingBar rating, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.count = count;
        this.rating = rating;
        this.subtitle = subtitle;
    }

    public abstract void setSection(EntitySectionWithData entitySectionWithData);
}
