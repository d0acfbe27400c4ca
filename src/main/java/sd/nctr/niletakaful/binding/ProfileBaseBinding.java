/*
 * Holds the profile screen's views: a nested LoadingCardRecyclerBinding for the co-employee card,
 * a floating add button, cover and profile images, name and email texts, a toolbar and the scroll
 * container. The nested binding is registered with setContainedBinding right after it is stored,
 * which makes this binding its container. The subclass forwards executeBindings,
 * hasPendingBindings and invalidateAll to it.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final LoadingCardRecyclerBinding coEmployeeCard;

    public final FloatingActionButton addCoEmployeeButton;

    public final ImageView headerCoverImage;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    public final ImageView userAddProfilePic;

    public final TextView userEmail;

    public final TextView userName;

    public final ImageButton userProfilePic;

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingCardRecyclerBinding coEmployeeCard, FloatingActionButton addCoEmployeeButton, ImageView headerCoverImage, NestedScrollView scrollView, Toolbar toolbar, ImageView userAddProfilePic, TextView userEmail, TextView userName, ImageButton userProfilePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coEmployeeCard = coEmployeeCard;
        // Must come after the assignment, because it is passed the field's value.
        setContainedBinding(this.coEmployeeCard);
        this.addCoEmployeeButton = addCoEmployeeButton;
        this.headerCoverImage = headerCoverImage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.userAddProfilePic = userAddProfilePic;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userProfilePic = userProfilePic;
    }
}
