/*
 * Binds one row showing a section's image, its entity name as title, the section's localized name
 * as subtitle, and a rating bar. setSection stores the row's data, sets dirty bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2. Either bit makes executeBindings read the names and
 * section through null checks and push them to the image and text views. The rating bar is only
 * passed to the base class and is never updated here.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public class SectionRatingItemBinding extends SectionHeaderBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the rating bar is found by id, at slot 4. The image and both text views come from
    // layout tags in slots 1 to 3, and slot 0 is the root.
    sViewsWithIds.put(R.id.rating, 4);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * All bits set at start, so a bind is pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public SectionRatingItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setSection(EntitySectionWithData section) {
    // null is accepted; executeBindings then passes null texts and a null section to the views.
    this.section = section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // property id of the section variable
    notifyPropertyChanged(3);
    // requestRebind schedules executeBindings instead of running it now, so several setSection
    // calls before the next frame produce one bind with the last value.
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 0x2 is harmless because both bits lead to the same refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private SectionRatingItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in the base class's parameter order; slots 1 to 3 are tag-mapped and slot 4 is
    // the rating bar.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views, so later tag lookups see none.
    this.image.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sectionLocalizedEntityName = null;
    java.lang.String sectionSectionLocalizedName = null;
    sd.nctr.niletakaful.data.model.Section sectionSection = null;
    // A single read of the field keeps the title, subtitle and image consistent within this bind.
    sd.nctr.niletakaful.data.model.view.EntitySectionWithData section = this.section;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null section leaves all three values null. If getSection() returns null, the title is
        // still set but the subtitle and the image's section are null.
        if (section != null) {
          sectionLocalizedEntityName = section.getLocalizedEntityName();
          sectionSection = section.getSection();
        }
        if (sectionSection != null) {
          sectionSectionLocalizedName = sectionSection.getLocalizedName();
        }
    }
    // The views are updated only when a flag in 0x3 was set, so a bind with no changes skips all
    // three setters.
    if ((dirtyFlags & 0x3L) != 0) {

        sd.nctr.niletakaful.bindingadapter.BindingAdapters.setSectionImage(this.image, sectionSection);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, sectionLocalizedEntityName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, sectionSectionLocalizedName);
    }
  }
  /* flag mapping
   flag 0 (0x1L): section
   flag 1 (0x2L): invalidate all
  flag mapping end*/
}
