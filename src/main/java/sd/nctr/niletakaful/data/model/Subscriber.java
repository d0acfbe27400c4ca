/*
 * Serializable id and name pair read by Gson from the keys id and name; no constructor is
 * declared, so missing keys leave 0 and null.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Subscriber  implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
