/*
 * Immutable signup body of five strings, name, nameAr, username, email and password, compared
 * field by field and hashed by chaining the five string hashes in declaration order.
 */
package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable signup body. name_ar and user_name are the SerializedName strings for nameAr and username, while
 * name, email and password carry no annotation.
 */
public final class SignupRequest {
    /**
     * name, email and password have no SerializedName, so Gson keys them by field name under its
     * naming policy; renaming one of them changes its key.
     */
    private final String name;
    @SerializedName(
            value = "name_ar"
    )
    private final String nameAr;
    @SerializedName(
            value = "user_name"
    )
    private final String username;
    private final String email;
    private final String password;

    /**
     * All five arguments are passed to Intrinsics.checkParameterIsNotNull, each with its parameter name, before assignment.
     */
    public SignupRequest(String name, String nameAr, String username, String email, String password) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(nameAr, "nameAr");
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.name = name;
        this.nameAr = nameAr;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    /**
     * Uses Java field names, so it shows nameAr and username rather than the serialized keys.
     */
    public String toString() {
        return "SignupRequest(name=" + this.name + ", nameAr=" + this.nameAr + ", username=" + this.username + ", email=" + this.email + ", password=" + this.password + ")";
    }

    /**
     * The running value is multiplied by 31 before each next field's hash is added, with null as
     * 0; with fields "a" to "e" (97 to 101) it passes through 97, 3105, 96354 and 2987074 and ends
     * at 92599395.
     */
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String nameAr = this.nameAr;
        int nameArHash = (nameHash + (nameAr != null ? nameAr.hashCode() : 0)) * 31;
        String username = this.username;
        int usernameHash = (nameArHash + (username != null ? username.hashCode() : 0)) * 31;
        String email = this.email;
        int emailHash = (usernameHash + (email != null ? email.hashCode() : 0)) * 31;
        String password = this.password;
        if (password != null) {
            i = password.hashCode();
        }
        return emailHash + i;
    }

    /**
     * Fields are compared null-safely in declaration order, and the first difference returns
     * false; any argument that is not a SignupRequest, including null, returns false because
     * instanceof fails.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignupRequest) {
                SignupRequest signupRequest = (SignupRequest) obj;
                if (!Intrinsics.areEqual(this.name, signupRequest.name) || !Intrinsics.areEqual(this.nameAr, signupRequest.nameAr) || !Intrinsics.areEqual(this.username, signupRequest.username) || !Intrinsics.areEqual(this.email, signupRequest.email) || !Intrinsics.areEqual(this.password, signupRequest.password)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
