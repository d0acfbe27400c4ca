/*
 * Read-only record of a section as offered at one entity, filled by Gson from the JSON keys in the
 * annotations and Serializable for Java serialization. No constructor is declared, so any absent
 * key leaves its field at the Java default of 0, 0f or null.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EntitySection  implements Serializable {
    @SerializedName("entityId")
    private int entityId;
    @SerializedName("id")
    private int id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("rate")
    private float rate;
    @SerializedName("sectionId")
    private int sectionId;
    /**
     * Read from the snake_case key users_rated_no, unlike the camelCase keys around it.
     */
    @SerializedName("users_rated_no")
    private int usersRatedNo;

    public final int getEntityId() {
        return this.entityId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final float getRate() {
        return this.rate;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final int getUsersRatedNo() {
        return this.usersRatedNo;
    }
}
