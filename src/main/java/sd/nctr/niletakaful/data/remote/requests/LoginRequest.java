/*
 * Immutable login body of three strings, username, password and player id, with value equality
 * over all three and a hash combining them in declaration order.
 */
package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable login body. Two of the fields carry a SerializedName annotation with their own key string, and
 * password has none.
 */
public final class LoginRequest {
    @SerializedName("user_name")
    private final String username;
    /**
     * Without SerializedName, Gson derives this field's key from the name password under its
     * naming policy.
     */
    private final String password;
    @SerializedName("player_id")
    private final String playerId;

    /**
     * All three arguments go through Intrinsics.checkParameterIsNotNull, each labelled with its own name, before being stored.
     */
    public LoginRequest(String username, String password, String playerId) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(playerId, "playerId");
        this.username = username;
        this.password = password;
        this.playerId = playerId;
    }

    /**
     * Lists the fields in declaration order inside LoginRequest(...), using their Java names
     * rather than the serialized keys.
     */
    public String toString() {
        return "LoginRequest(username=" + this.username + ", password=" + this.password + ", playerId=" + this.playerId + ")";
    }

    /**
     * Folds the three hashes as ((u*31)+p)*31+pl, with a null counting as 0; for "a", "b", "c"
     * (97, 98, 99) that is (3007+98)*31+99 = 96354.
     */
    public int hashCode() {
        String username = this.username;
        int i = 0;
        int usernameHash = (username != null ? username.hashCode() : 0) * 31;
        String password = this.password;
        int passwordHash = (usernameHash + (password != null ? password.hashCode() : 0)) * 31;
        String playerId = this.playerId;
        if (playerId != null) {
            i = playerId.hashCode();
        }
        return passwordHash + i;
    }

    /**
     * Fields are compared null-safely in the order username, password, playerId, and the first
     * mismatch ends the check with false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginRequest) {
                LoginRequest loginRequest = (LoginRequest) obj;
                if (!Intrinsics.areEqual(this.username, loginRequest.username) || !Intrinsics.areEqual(this.password, loginRequest.password) || !Intrinsics.areEqual(this.playerId, loginRequest.playerId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
