package sd.nctr.niletakaful.data.remote.requests;

import kotlin.g.b.d_2;

/**
 * Immutable body carrying the email address for a reset.
 */
public final class ResetPasswordRequest {
    private final String email;

    public ResetPasswordRequest(String email) {
        d_2.b(email, "email");
        this.email = email;
    }

    public String toString() {
        return "ResetPasswordRequest(email=" + this.email + ")";
    }

    /**
     * The email's own hash is used, or 0 if the field is null.
     */
    public int hashCode() {
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    /**
     * Equality depends solely on the email compared through d_2.a.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResetPasswordRequest) && d_2.a((Object) this.email, (Object) ((ResetPasswordRequest) obj).email);
        }
        return true;
    }
}
