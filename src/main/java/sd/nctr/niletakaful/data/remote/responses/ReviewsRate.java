/*
 * Holds one reviews response: a list of reviews, the average rate and the number of users who
 * rated, filled by Gson from JSON. Value methods compare and hash all three fields, so two
 * responses with equal content are equal.
 */
package sd.nctr.niletakaful.data.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.model.Review;

public final class ReviewsRate {

    private List<Review> reviews;
    private float rate;

    /**
     * The JSON key differs from the field name, so Gson maps users_rated_no here.
     */
    @SerializedName("users_rated_no")
    private int usersRatedNo;

    /**
     * May return null if the response had no reviews key.
     */
    public final List<Review> getReviews() {
        return this.reviews;
    }

    public final float getRate() {
        return this.rate;
    }

    public final int getUsersRatedNo() {
        return this.usersRatedNo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof ReviewsRate)) {
            ReviewsRate other = (ReviewsRate) o;
            // All three checks must pass; Intrinsics.areEqual treats two null lists as equal, and
            // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different.
            if (Intrinsics.areEqual(this.reviews, other.reviews)) if (Float.compare(this.rate,
                    other.rate) == 0) if (this.usersRatedNo == other.usersRatedNo) return true;
        }
        return false;
    }

    public int hashCode() {
        List<Review> reviews = this.reviews;
        int reviewsHash;
        // A null list hashes as 0, matching equals' null handling.
        if (reviews != null) {
            reviewsHash = reviews.hashCode();
        } else {
            reviewsHash = 0;
        }
        // Example: no reviews, rate 0f, usersRatedNo 5 gives (0 * 31 + 0) * 31 + 5 = 5, since
        // floatToIntBits(0f) is 0.
        return (reviewsHash * 31 + Float.floatToIntBits(this.rate)) * 31 + this.usersRatedNo;
    }

    public String toString() {
        return "ReviewsRate(reviews=" + this.reviews + ", rate=" + this.rate + ", usersRatedNo=" + this.usersRatedNo + ")";
    }
}
