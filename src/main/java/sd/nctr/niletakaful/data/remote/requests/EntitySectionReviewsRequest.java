/*
 * Immutable pair of int ids, entity and section, compared and hashed on both values.
 */
package sd.nctr.niletakaful.data.remote.requests;

public final class EntitySectionReviewsRequest {
    private final int entityId;
    private final int sectionId;

    public EntitySectionReviewsRequest(int entityId, int sectionId) {
        this.entityId = entityId;
        this.sectionId = sectionId;
    }

    public String toString() {
        return "EntitySectionReviewsRequest(entityId=" + this.entityId + ", sectionId=" + this.sectionId + ")";
    }

    public int hashCode() {
        // Order matters: (2, 3) hashes to 2*31+3 = 65 but (3, 2) hashes to 95, while distinct
        // pairs such as (1, 0) and (0, 31) still share 31.
        return (this.entityId * 31) + this.sectionId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntitySectionReviewsRequest) && this.entityId == ((EntitySectionReviewsRequest) obj).entityId && this.sectionId == ((EntitySectionReviewsRequest) obj).sectionId;
        }
        return true;
    }
}
