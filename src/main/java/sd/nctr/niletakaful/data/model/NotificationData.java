/*
 * Value type whose equals, hashCode and toString all use the same three fields: dataChanged,
 * showNotification and id. Two instances holding equal values therefore compare equal and hash
 * alike. id is read by Gson but has no getter, so it takes part only in these three methods.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Object to get data from notification
 */
public final class NotificationData  {
    @SerializedName("data_changed")
    private DataChanged dataChanged;
    @SerializedName("show_notification")
    private boolean showNotification;
    @SerializedName("id")
    private int id;

    public final DataChanged getDataChanged() {
        return this.dataChanged;
    }

    public final boolean getShowNotification() {
        return this.showNotification;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a NotificationData
        // whose three fields all match, with dataChanged compared null-safely.
        if (this != other) {
            if (other instanceof NotificationData) {
                NotificationData data = (NotificationData)other;
                if (Intrinsics.areEqual(this.dataChanged, data.dataChanged) && this.showNotification == data.showNotification && this.id == data.id) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier of 31. With dataChanged null, showNotification true and id 5,
        // it gives (0 + 1) * 31 + 5 = 36, and it stays consistent with equals because both use the
        // same fields.
        int result = (this.dataChanged != null ? this.dataChanged.hashCode() : 0) * 31;
        boolean showNotification = this.showNotification;

        return (result + (showNotification ? 1 : 0)) * 31 + this.id;
    }

    @Override
    public String toString() {
        return "NotificationData(dataChanged=" + this.dataChanged + ", showNotification=" + this.showNotification + ", id=" + this.id + ")";
    }
}
