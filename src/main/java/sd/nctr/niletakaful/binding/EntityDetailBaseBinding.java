/*
 * Base for entity detail screens: holds the exposed views, three included card bindings (contact
 * info, map, reviews) and the current Entity. The constructor stores the views and registers each
 * included binding as contained in this one. Subclasses implement setEntity and setPosition;
 * executeBindings reads the stored entity to fill views.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sd.nctr.niletakaful.data.model.Entity;

abstract public class EntityDetailBaseBinding extends ViewDataBinding {

    /**
     * Any ContactInfoBaseBinding subclass can fill this.
     */
    public final ContactInfoBaseBinding contactInfo;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Included map card, whose MapView is reached through this binding.
     */
    public final MapCardBaseBinding mapCard;

    public final ImageView headerImage;

    public final MaterialRatingBar ratingBar;

    public final FloatingActionButton scrollingFab;

    public final FloatingActionButton addReviewFab;

    /**
     * Included reviews card binding.
     */
    public final RecyclerBaseBinding reviewsCard;

    public final TextView numOfReviews;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    public final RecyclerView sectionsRecycler;

    /**
     * Written by setEntity in the subclass and read during executeBindings; null until set.
     */
    protected Entity entity;

    /**
     * More views are accepted than are stored; callers must still supply them in this order.
     */
    protected EntityDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, MaterialRatingBar rating,
                                      FloatingActionButton scrollingFab, FloatingActionButton addReviewFab, ImageView headerImage,
                                      ImageView imageView, ContactInfoBaseBinding contactInfo, MapCardBaseBinding mapCard, TextView numOfReviews,
                                      ConstraintLayout rate, RecyclerBaseBinding reviewsCard, NestedScrollView scrollView,
                                      LinearLayout linearLayout, RecyclerView sectionsRecycler, Toolbar toolbar) {

        // Runs before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.ratingBar = rating;
        this.scrollingFab = scrollingFab;
        this.addReviewFab = addReviewFab;
        this.headerImage = headerImage;
        this.contactInfo = contactInfo;
        // Each included binding is registered as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.contactInfo);
        this.mapCard = mapCard;
        setContainedBinding(this.mapCard);
        this.numOfReviews = numOfReviews;
        this.reviewsCard = reviewsCard;
        setContainedBinding(this.reviewsCard);
        this.scrollView = scrollView;
        this.sectionsRecycler = sectionsRecycler;
        this.toolbar = toolbar;

    }

    /**
     * Implementations store the entity and mark the entity-dependent views dirty.
     */
    public abstract void setEntity(Entity entity);

    /**
     * Subclasses decide what the position affects.
     */
    public abstract void setPosition(int position);
}
