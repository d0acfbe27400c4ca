/*
 * Binds the doctor-profile screen and its three included cards. Static setup records that slot 1,
 * the inner ConstraintLayout, includes card_layout_info, card_layout_entities_sections and
 * card_layout_reviews at slots 2 to 4, and maps nine view ids to slots 5 to 13. The constructor
 * casts the fourteen slots for DoctorProfileBaseBinding, keeps the two layout containers, tags the
 * root and invalidates. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's flag and then apply the same call to the three included bindings.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import sd.nctr.niletakaful.R;

public class DoctorProfileBinding extends DoctorProfileBaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the total slot count, 14.
        sIncludes = new IncludedLayouts(14);
        // Includes are listed under their parent slot 1; tag names, slot numbers and layout
        // resources are matched by position in the three arrays.
        sIncludes.setIncludes(1,
            new String[] {"card_layout_info","card_layout_entities_sections","card_layout_reviews"},
            new int[] {2,3,4},
            new int[] {R.layout.card_layout_info,R.layout.card_layout_entities_sections,R.layout.card_layout_reviews});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.header_cover_image, 6);
        sViewsWithIds.put(R.id.user_profile_pic, 7);
        sViewsWithIds.put(R.id.doctor_name, 8);
        sViewsWithIds.put(R.id.fieldView, 9);
        sViewsWithIds.put(R.id.rating, 10);
        sViewsWithIds.put(R.id.num_of_reviews, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.fab_add_review, 13);
    }
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public DoctorProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: root 0, content layout 1, includes 2 to 4, ids 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DoctorProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3; the casts follow the base constructor's parameter order, not slot
        // order, e.g. doctorName from slot 8 comes first.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (sd.nctr.niletakaful.binding.CardRecyclerBinding) bindings[3]
            , (android.support.design.widget.FloatingActionButton) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (sd.nctr.niletakaful.binding.ContactInfoBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[10]
            , (sd.nctr.niletakaful.binding.RecyclerBaseBinding) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            );
        // Slots 0 and 1 are kept here only to clear their tags; neither is exposed.
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 (0x8); executeBindings clears the flags without testing any bit.
                dirtyFlags = 0x8L;
        }
        // Children are invalidated too, otherwise their views would keep stale values after a full
        // rebind.
        contactInfo.invalidateAll();
        entitiesSections.invalidateAll();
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
        // Pending if this binding or any of the three children still has work.
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        if (entitiesSections.hasPendingBindings()) {
            return true;
        }
        if (reviewsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a flag set during the child passes below leaves this binding
            // pending again.
            this.dirtyFlags = 0;
        }
        // Runs each child's pending pass synchronously as part of this one.
        executeBindingsOn(contactInfo);
        executeBindingsOn(entitiesSections);
        executeBindingsOn(reviewsCard);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    private final android.support.constraint.ConstraintLayout contentLayout;
}
