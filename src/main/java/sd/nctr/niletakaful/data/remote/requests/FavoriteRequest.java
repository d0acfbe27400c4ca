/*
 * Immutable holder of a single int entity id; equals and hashCode use only that id.
 */
package sd.nctr.niletakaful.data.remote.requests;

public final class FavoriteRequest {
    private final int entityId;

    public FavoriteRequest(int entityId) {
        this.entityId = entityId;
    }

    public String toString() {
        return "FavoriteRequest(entityId=" + this.entityId + ")";
    }

    public int hashCode() {
        // The hash equals the id, so FavoriteRequest(7) hashes to 7.
        return this.entityId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FavoriteRequest) && this.entityId == ((FavoriteRequest) obj).entityId;
        }
        return true;
    }
}
