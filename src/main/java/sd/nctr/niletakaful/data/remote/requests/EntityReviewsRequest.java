/*
 * Immutable wrapper around one int entity id; two instances are equal exactly when their ids
 * match.
 */
package sd.nctr.niletakaful.data.remote.requests;

public final class EntityReviewsRequest {
    private final int entityId;

    public EntityReviewsRequest(int entityId) {
        this.entityId = entityId;
    }

    public String toString() {
        return "EntityReviewsRequest(entityId=" + this.entityId + ")";
    }

    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, since equal ids give equal
        // hashes.
        return this.entityId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntityReviewsRequest) && this.entityId == ((EntityReviewsRequest) obj).entityId;
        }
        return true;
    }
}
