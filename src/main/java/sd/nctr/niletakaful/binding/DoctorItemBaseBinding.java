/*
 * Declares the view fields of a doctor list row (photo, specialty, name, rating count and a
 * MaterialRatingBar) and the DoctorMin the row shows. Subclasses pass in the views and implement
 * setDoctor to store the doctor and schedule a rebind.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.data.model.view.DoctorMin;

public abstract class DoctorItemBaseBinding extends ViewDataBinding {
    public final ImageView doctorImage;

    public final TextView specialty;

    public final TextView doctorName;

    public final TextView ratingCount;

    public final MaterialRatingBar ratingBar;

    /**
     * Read by the subclass's executeBindings; when it is null, the name and specialty are left
     * null and the rating is 0.
     */
    protected DoctorMin doctor;

    protected DoctorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView doctorImage, TextView specialty, ImageView imageView, TextView doctorName, TextView ratingCount, MaterialRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorImage = doctorImage;
        this.specialty = specialty;
        this.doctorName = doctorName;
        this.ratingCount = ratingCount;
        this.ratingBar = ratingBar;
    }

    public abstract void setDoctor(DoctorMin doctorMin);
}
