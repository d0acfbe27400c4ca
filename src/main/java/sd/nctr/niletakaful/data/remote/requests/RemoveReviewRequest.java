/*
 * Immutable wrapper for one int review id, whose equality and hash use that id alone.
 */
package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable body whose single int is tagged with the SerializedName string "id", not "reviewId".
 */
public final class RemoveReviewRequest {
    @SerializedName(
            value = "id"
    )
    private final int reviewId;

    public RemoveReviewRequest(int reviewId) {
        this.reviewId = reviewId;
    }

    /**
     * toString labels the value reviewId, its Java name, whereas serialization uses the key id.
     */
    public String toString() {
        return "RemoveReviewRequest(reviewId=" + this.reviewId + ")";
    }

    public int hashCode() {
        // The hash is the id itself, so reviewId 12 hashes to 12.
        return this.reviewId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoveReviewRequest) && this.reviewId == ((RemoveReviewRequest) obj).reviewId;
        }
        return true;
    }
}
