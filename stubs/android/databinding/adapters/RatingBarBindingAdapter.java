// Stand-in for android.databinding.adapters.RatingBarBindingAdapter (data binding runtime), which no
// registry serves: sets a bound rating only when it changed.
package android.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
