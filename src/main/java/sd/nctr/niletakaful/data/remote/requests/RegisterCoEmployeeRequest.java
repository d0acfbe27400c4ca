/*
 * Immutable registration body of six strings: coSubscriberId, coUsername, name, nameAr, password
 * and imageUrl. Equality compares all six, and the hash chains them in the same declaration order,
 * so the three methods must list the fields alike.
 */
package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable registration body. The SerializedName strings on coSubscriberId, coUsername and nameAr differ
 * from the field names, so renaming a field does not change those strings, but changing a string
 * does.
 */
public final class RegisterCoEmployeeRequest {
    @SerializedName(
            value = "subcriberId"
    )
    private final String coSubscriberId;
    @SerializedName(
            value = "co_user_name"
    )
    private final String coUsername;
    /**
     * name, password and imageUrl carry no SerializedName, so their keys follow the field names
     * under Gson's naming policy; renaming any of these three changes the key that is serialized.
     */
    private final String name;
    @SerializedName(
            value = "name_ar"
    )
    private final String nameAr;
    private final String password;
    private final String imageUrl;

    /**
     * Each of the six arguments passes through Intrinsics.checkParameterIsNotNull under its own name before any field is
     * assigned.
     */
    public RegisterCoEmployeeRequest(String coSubscriberId, String coUsername, String name, String nameAr, String password, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(coSubscriberId, "coSubscriberId");
        Intrinsics.checkParameterIsNotNull(coUsername, "coUsername");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(nameAr, "nameAr");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.coSubscriberId = coSubscriberId;
        this.coUsername = coUsername;
        this.name = name;
        this.nameAr = nameAr;
        this.password = password;
        this.imageUrl = imageUrl;
    }

    /**
     * Prints every field in declaration order under its Java name rather than its SerializedName
     * key.
     */
    public String toString() {
        return "RegisterCoEmployeeRequest(coSubscriberId=" + this.coSubscriberId + ", coUsername=" + this.coUsername + ", name=" + this.name + ", nameAr=" + this.nameAr + ", password=" + this.password + ", imageUrl=" + this.imageUrl + ")";
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with null
     * counting as 0. With the six fields "a" through "f" (97 to 102), the value reaches 92599395
     * before the last step, and 92599395*31+102 = 2870581347 wraps in int arithmetic to
     * -1424385949, so negative results are normal.
     */
    public int hashCode() {
        String coSubscriberId = this.coSubscriberId;
        int i = 0;
        int coSubscriberIdHash = (coSubscriberId != null ? coSubscriberId.hashCode() : 0) * 31;
        String coUsername = this.coUsername;
        int coUsernameHash = (coSubscriberIdHash + (coUsername != null ? coUsername.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (coUsernameHash + (name != null ? name.hashCode() : 0)) * 31;
        String nameAr = this.nameAr;
        int nameArHash = (nameHash + (nameAr != null ? nameAr.hashCode() : 0)) * 31;
        String password = this.password;
        int passwordHash = (nameArHash + (password != null ? password.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return passwordHash + i;
    }

    /**
     * Comparison runs through Intrinsics.areEqual in declaration order and stops at the first
     * differing field; adding a field means extending this chain, hashCode and toString together
     * so that equal objects keep hashing alike.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegisterCoEmployeeRequest) {
                RegisterCoEmployeeRequest registerCoEmployeeRequest = (RegisterCoEmployeeRequest) obj;
                if (!Intrinsics.areEqual(this.coSubscriberId, registerCoEmployeeRequest.coSubscriberId) || !Intrinsics.areEqual(this.coUsername, registerCoEmployeeRequest.coUsername) || !Intrinsics.areEqual(this.name, registerCoEmployeeRequest.name) || !Intrinsics.areEqual(this.nameAr, registerCoEmployeeRequest.nameAr) || !Intrinsics.areEqual(this.password, registerCoEmployeeRequest.password) || !Intrinsics.areEqual(this.imageUrl, registerCoEmployeeRequest.imageUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
