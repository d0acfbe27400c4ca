/*
 * Fills a section list item from an EntitySectionWithData. setSection stores it and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings copies the localized entity name, the rating, the
 * rated-user count and the section's localized name and image into the views. The nested Section
 * is read from the wrapper and can be null on its own; then the subtitle stays null and the image
 * adapter receives null. Dirty bits are copied and cleared under the lock, and the views are
 * updated outside it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.bindingadapter.BindingAdapters;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public class SectionItemBinding extends SectionItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final CardView card;

    /**
     * -1 sets every bit, so a pass is pending from construction.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are reached only by id. Slots 1 to 5 are the bound views and 0 is the
        // card, 8 slots in all.
        viewsWithIds.put(R.id.linearLayout2, 6);
        viewsWithIds.put(R.id.imageView, 7);
    }

    @Override // sd.nctr.niletakaful.binding.SectionItemBaseBinding
    public void setSection(EntitySectionWithData section) {
        this.section = section;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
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

    public SectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, 3 the title, 5 the count, 4 the rating bar and 2 the subtitle.
        // Slots 6 and 7 fill the base's two extra arguments.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[5], (MaterialRatingBar) bindings[4], (TextView) bindings[2]);
        this.image.setTag(null);
        this.title.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.count.setTag(null);
        this.rating.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EntitySectionWithData entitySectionWithData = this.section;
        float rate = 0.0f;
        int usersRatedNo = 0;
        // Either bit triggers a full refresh. For example, after setSection the flags give 1 & 3 =
        // 1.
        long dirtySection = dirtyFlags & 3L;
        String sectionName = null;
        Section section;
        String entityName;
        String ratedCount;
        if (dirtySection != 0L) {
            if (entitySectionWithData != null) {
                entityName = entitySectionWithData.getLocalizedEntityName();
                rate = entitySectionWithData.getRate();
                usersRatedNo = entitySectionWithData.getUsersRatedNo();
                section = entitySectionWithData.getSection();
            } else {
                section = null;
                entityName = null;
            }
            // Computed outside the null check, so even a null wrapper shows a count of "0".
            ratedCount = String.valueOf(usersRatedNo);
            // Covers a wrapper whose getSection returns null as well as the null-wrapper case,
            // where section was already set to null above.
            if (section != null) {
                sectionName = section.getLocalizedName();
            }
        } else {
            section = null;
            ratedCount = null;
            entityName = null;
        }
        if (dirtySection != 0L) {
            // Called even when section is null, so setSectionImage receives null both for a
            // missing wrapper and for a missing Section.
            BindingAdapters.setSectionImage(this.image, section);
            TextViewBindingAdapter.setText(this.title, entityName);
            TextViewBindingAdapter.setText(this.count, ratedCount);
            RatingBarBindingAdapter.setRating(this.rating, rate);
            TextViewBindingAdapter.setText(this.subtitle, sectionName);
        }
    }
}
