package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable body holding an int id and a new password. Only the password goes through Intrinsics.checkParameterIsNotNull, since
 * an int cannot be null.
 */
public final class ResetCoPasswordRequest {


    @SerializedName("id")
    private final int coId;
    private final String newPassword;

    public ResetCoPasswordRequest(int coId,String newPassword) {
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        this.coId = coId;
        this.newPassword = newPassword;
    }

    public String toString() {
        return "ResetCoPasswordRequest(coId=" + coId + ", newPassword=" + this.newPassword + ")";
    }

    /**
     * For example, coId 3 gives 93 plus hash(newPassword). The int can be used directly while the
     * string falls back to 0 when null.
     */
    public int hashCode() {
        String newPassword = this.newPassword;
        return (coId * 31) + (newPassword != null ? newPassword.hashCode() : 0);
    }

    /**
     * Equal when the ids are equal and the passwords match under Intrinsics.areEqual. The same instance returns
     * true immediately.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResetCoPasswordRequest) {
                ResetCoPasswordRequest resetCoPasswordRequest = (ResetCoPasswordRequest) obj;
                if (!(this.coId == resetCoPasswordRequest.coId) || !Intrinsics.areEqual(this.newPassword, resetCoPasswordRequest.newPassword)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
