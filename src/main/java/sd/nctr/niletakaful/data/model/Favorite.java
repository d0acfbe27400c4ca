/*
 * Gson-filled link between a user and an entity; userId is read from JSON but has no getter.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

public final class Favorite  {
    @SerializedName("entityId")
    private int entityId;
    @SerializedName("userId")
    private int userId;

    public final int getEntityId() {
        return this.entityId;
    }
}
