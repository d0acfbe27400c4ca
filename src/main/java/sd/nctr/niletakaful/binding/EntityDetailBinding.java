/*
 * Binds the entity detail screen and fills its title, rating and review count from the stored
 * Entity. Slot 3, a LinearLayout, includes the info, map and reviews cards at slots 6 to 8; nine
 * view ids take slots 9 to 17, and slots 0 to 5 are found without ids. dirtyFlags uses 0x20 for
 * invalidate-all and 0x8 for a new entity; executeBindings snapshots the flags, reads the entity
 * only when either bit is set, writes the views, applies scroll flags on a full invalidate, then
 * runs the three child passes.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import sd.nctr.niletakaful.R;

public class EntityDetailBinding extends EntityDetailBaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in total.
        sIncludes = new IncludedLayouts(18);
        // Tag names, slot numbers and layout resources line up by array position.
        sIncludes.setIncludes(3,
            new String[] {"card_layout_info","card_layout_map","card_layout_reviews"},
            new int[] {6,7,8},
            new int[] {R.layout.card_layout_info,R.layout.card_layout_map,R.layout.card_layout_reviews});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_scrolling, 9);
        sViewsWithIds.put(R.id.header_image, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.fab_scrolling, 12);
        sViewsWithIds.put(R.id.rate, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.sections, 15);
        sViewsWithIds.put(R.id.sections_recycler_view, 16);
        sViewsWithIds.put(R.id.fab_add_review, 17);
    }
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final LinearLayout infoContainer;

    public EntityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: root 0, layouts 1 to 5, includes 6 to 8, ids 9 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EntityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3; arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[9]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[4]
            , (android.support.design.widget.FloatingActionButton) bindings[12]
            , (android.support.design.widget.FloatingActionButton) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (sd.nctr.niletakaful.binding.ContactInfoBaseBinding) bindings[6]
            , (sd.nctr.niletakaful.binding.MapCardBaseBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (sd.nctr.niletakaful.binding.RecyclerBaseBinding) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.Toolbar) bindings[11]
            );
        // Views filled by executeBindings have their tags cleared here, then the root is tagged
        // with this binding.
        this.collapsingToolbar.setTag(null);
        this.ratingBar.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.numOfReviews.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; the children are invalidated alongside.
                dirtyFlags = 0x20L;
        }
        contactInfo.invalidateAll();
        mapCard.invalidateAll();
        reviewsCard.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work keeps the whole screen pending.
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        if (mapCard.hasPendingBindings()) {
            return true;
        }
        if (reviewsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(sd.nctr.niletakaful.data.model.Entity entity) {
        // Stored on the base field executeBindings reads.
        super.entity = entity;
        synchronized(this) {
            // ORed in so a pending full invalidate is kept: right after construction the flags
            // become 0x20 | 0x8 = 0x28.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of property 6, then schedules the pass that applies the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so sets arriving during the pass mark a new
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityUsersRatedNoStr = null;
        float entityRate = 0f;
        sd.nctr.niletakaful.data.model.Entity entity = super.entity;
        java.lang.String entityLocalizedName = null;

        // 0x28 is 0x20 | 0x8: either a full invalidate or a new entity refreshes these views.
        // Example: flags 0x8 gives 0x8 & 0x28 = 0x8, so the branch runs.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null entity the locals keep null and 0f, so the views get an empty title,
                // zero rating and null text.
                if (entity != null) {
                    // read entity.localizedName
                    entityLocalizedName = entity.getLocalizedName();
                    // read entity.rate
                    entityRate = entity.getRate();
                    // read entity.usersRatedNoStr
                    entityUsersRatedNoStr = entity.getUsersRatedNoStr();
                }
        }
        // Same mask as above; views are written even when entity is null, clearing old values.
        if ((dirtyFlags & 0x28L) != 0) {
            this.collapsingToolbar.setTitle(entityLocalizedName);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, entityRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numOfReviews, entityUsersRatedNoStr);
        }
        // Only a full invalidate reapplies the scroll flags; after setEntity alone (0x8) this is
        // skipped since 0x8 & 0x20 is 0.
        if ((dirtyFlags & 0x20L) != 0) {
            sd.nctr.niletakaful.bindingadapter.BindingAdapters.setScrollFlags(this.scrollView, 1);
        }
        // Child passes run after this binding's own views are written.
        executeBindingsOn(contactInfo);
        executeBindingsOn(mapCard);
        executeBindingsOn(reviewsCard);
    }

    @Override
    public void setPosition(int position) {
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
