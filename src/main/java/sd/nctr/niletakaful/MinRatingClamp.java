/*
 * Keeps a RatingBar at 1 or above: any lower rating, whether set by the user or by code, is reset
 * to 1.
 */
package sd.nctr.niletakaful;

import android.widget.RatingBar;

final class MinRatingClamp implements RatingBar.OnRatingBarChangeListener {
    public final static MinRatingClamp INSTANCE = new MinRatingClamp();

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 1)
            ratingBar.setRating(1);
    }
}
