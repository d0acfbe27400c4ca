/*
 * Fills a doctor row from a DoctorMin. setDoctor stores the model and marks bit 1 dirty, and
 * executeBindings later copies the localized name, localized field, rating and rated-user count
 * into the views. invalidateAll sets bit 2 instead, so a full refresh runs the same path even when
 * no new doctor was set. Dirty flags are read and written under the object's monitor, while the
 * view updates run outside it.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.view.DoctorMin;

public class DoctorItemBinding extends DoctorItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final CardView card;

    /**
     * Bit 1 marks a new doctor and bit 2 a full invalidation. The starting value of -1 keeps a
     * pass pending from construction.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Values are array slots. Slots 0 to 4 hold the card and the four bound views, and these
        // two ids take slots 5 and 6, for the 7 slots mapped below.
        viewsWithIds.put(R.id.doctorImage, 5);
        viewsWithIds.put(R.id.imageView, 6);
    }

    @Override // sd.nctr.niletakaful.binding.DoctorItemBaseBinding
    public void setDoctor(DoctorMin doctor) {
        this.doctor = doctor;
        synchronized (this) {
            // OR-ing keeps any pending invalidation bit, so one pass handles both causes.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public DoctorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private DoctorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the photo, 2 the specialty, 1 the name, 4 the rating count and 3 the rating
        // bar. A wrong index here casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (MaterialRatingBar) bindings[3]);
        this.specialty.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.doctorName.setTag(null);
        this.ratingCount.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // With the doctor still null, the first pass sets the name and specialty to null, the
        // count to "0" and the rating to 0.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setDoctor that arrives during
            // the view updates sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int usersRatedNo = 0;
        DoctorMin doctorMin = this.doctor;
        float rate = 0.0f;
        // Mask 3 covers both bits. For example, flags of 2 after invalidateAll give 2 & 3 = 2,
        // which is non-zero, so the views are updated.
        long dirtyDoctor = dirtyFlags & 3L;
        String name = null;
        String specialty;
        String rateCount;
        if (dirtyDoctor != 0L) {
            if (doctorMin != null) {
                name = doctorMin.getLocalizedName();
                usersRatedNo = doctorMin.getUsersRatedNo();
                rate = doctorMin.getRate();
                specialty = doctorMin.getLocalizedField();
            } else {
                specialty = null;
            }
            // Computed even for a null doctor, so the count shows "0" rather than nothing.
            rateCount = String.valueOf(usersRatedNo);
        } else {
            rateCount = null;
            specialty = null;
        }
        if (dirtyDoctor != 0L) {
            TextViewBindingAdapter.setText(this.specialty, specialty);
            TextViewBindingAdapter.setText(this.doctorName, name);
            TextViewBindingAdapter.setText(this.ratingCount, rateCount);
            RatingBarBindingAdapter.setRating(this.ratingBar, rate);
        }
    }
}
