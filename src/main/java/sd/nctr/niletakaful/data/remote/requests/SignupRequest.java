package sd.nctr.niletakaful.data.remote.requests;

import com.google.gson.t.c_2;

import kotlin.g.b.d_2;

/**
 * Immutable signup body. name_ar and user_name are the c_2 strings for nameAr and username, while
 * name, email and password carry no annotation.
 */
public final class SignupRequest {
    private final String name;
    @c_2(
            value = "name_ar"
    )
    private final String nameAr;
    @c_2(
            value = "user_name"
    )
    private final String username;
    private final String email;
    private final String password;

    /**
     * All five arguments are passed to d_2.b, each with its parameter name, before assignment.
     */
    public SignupRequest(String name, String nameAr, String username, String email, String password) {
        d_2.b(name, "name");
        d_2.b(nameAr, "nameAr");
        d_2.b(username, "username");
        d_2.b(email, "email");
        d_2.b(password, "password");
        this.name = name;
        this.nameAr = nameAr;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    public String toString() {
        return "SignupRequest(name=" + this.name + ", nameAr=" + this.nameAr + ", username=" + this.username + ", email=" + this.email + ", password=" + this.password + ")";
    }

    /**
     * Order-dependent hash over name, nameAr, username, email, password. Each running total is
     * multiplied by 31 before the next field's hash is added, and password is added last without a
     * multiplier. Null fields contribute 0.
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
     * All five fields must match pairwise. The chain stops at the first mismatch, and the same
     * instance is equal at once.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignupRequest) {
                SignupRequest signupRequest = (SignupRequest) obj;
                if (!d_2.a((Object) this.name, (Object) signupRequest.name) || !d_2.a((Object) this.nameAr, (Object) signupRequest.nameAr) || !d_2.a((Object) this.username, (Object) signupRequest.username) || !d_2.a((Object) this.email, (Object) signupRequest.email) || !d_2.a((Object) this.password, (Object) signupRequest.password)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
