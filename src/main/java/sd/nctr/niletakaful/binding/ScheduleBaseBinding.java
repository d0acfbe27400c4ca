/*
 * Base for the schedule screen: exposes the toolbar, schedule grid, not-available text, add-review
 * button and the included reviews card binding. The constructor stores them and registers the
 * reviews binding as contained in this one.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

abstract public class ScheduleBaseBinding extends ViewDataBinding {

    public final TextView scheduleNotAvailable;

    public final GridLayout scheduleGrid;

    public final RecyclerBaseBinding reviewsCard;

    public final FloatingActionButton addReviewFab;

    public final Toolbar toolbar;

    /**
     * The scroll view is accepted in the argument order but kept in no field.
     */
    protected ScheduleBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton addReviewFab, RecyclerBaseBinding reviewsCard, GridLayout scheduleGrid
            , TextView scheduleNotAvailable, NestedScrollView scrollView, android.support.v7.widget.Toolbar toolbar) {
        // Must run before the fields are assigned.
        super(bindingComponent, root, localFieldCount);

        this.addReviewFab = addReviewFab;
        this.reviewsCard = reviewsCard;
        // Registering makes the reviews card route its rebind requests through this binding.
        setContainedBinding(this.reviewsCard);
        this.scheduleGrid = scheduleGrid;
        this.scheduleNotAvailable = scheduleNotAvailable;
        this.toolbar = toolbar;
    }
}
