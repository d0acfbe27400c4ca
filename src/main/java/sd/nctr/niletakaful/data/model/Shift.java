/*
 * Shift of a doctor's slot, decoded by Gson through each constant's SerializedName value.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

public enum Shift {
    @SerializedName("PM")
    AM,
    @SerializedName("AM")
    PM;

    private Shift() {
    }
}
