/*
 * Holds the doctor-profile screen's views and the three included card bindings (contact info,
 * entity sections, reviews) as public final fields. Subclasses pass every view already cast; the
 * constructor stores them and registers each included binding as contained in this one. Subclasses
 * then drive the children's invalidate, pending and execute calls alongside their own.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

abstract public class DoctorProfileBaseBinding extends ViewDataBinding {

    public final ImageButton userProfilePic;

    public final Toolbar toolbar;

    public final TextView doctorName;

    /**
     * Binding of an included layout, not a plain view; its views are reached through its own
     * fields.
     */
    public final CardRecyclerBinding entitiesSections;

    public final FloatingActionButton addReviewFab;

    public final TextView fieldView;

    /**
     * Typed as the abstract base, so any of the contact-info binding classes can fill it.
     */
    public final ContactInfoBaseBinding contactInfo;

    public final TextView numOfReviews;

    public final MaterialRatingBar ratingBar;

    /**
     * Included reviews card binding, also registered as contained.
     */
    public final RecyclerBaseBinding reviewsCard;

    protected DoctorProfileBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView doctorName, CardRecyclerBinding entitiesSections, FloatingActionButton addReviewFab,
                                       TextView fieldView, ImageView headerCoverImage,
                                       ImageView imageView, ContactInfoBaseBinding contactInfo, TextView numOfReviews,
                                       MaterialRatingBar ratingBar, RecyclerBaseBinding reviewsCard, Toolbar toolbar,
                                       ImageButton userProfilePic) {

        // Must run first; the fields are assigned only after ViewDataBinding is set up.
        super(bindingComponent, root, localFieldCount);
        this.doctorName = doctorName;
        this.entitiesSections = entitiesSections;
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding rather than scheduled on their own.
        setContainedBinding(this.entitiesSections);
        this.addReviewFab = addReviewFab;
        this.fieldView = fieldView;
        this.contactInfo = contactInfo;
        setContainedBinding(this.contactInfo);
        this.numOfReviews = numOfReviews;
        this.ratingBar = ratingBar;
        this.reviewsCard = reviewsCard;
        setContainedBinding(this.reviewsCard);
        this.toolbar = toolbar;
        this.userProfilePic = userProfilePic;


    }
}
