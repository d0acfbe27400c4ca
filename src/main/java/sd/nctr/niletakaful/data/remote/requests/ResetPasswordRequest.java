/*
 * Immutable body carrying a single email string, with equality and hash taken from that string.
 */
package sd.nctr.niletakaful.data.remote.requests;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordRequest {
    private final String email;

    public ResetPasswordRequest(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    public String toString() {
        return "ResetPasswordRequest(email=" + this.email + ")";
    }

    /**
     * Delegates to String.hashCode and returns 0 for null; the constructor checks email with
     * Intrinsics.checkParameterIsNotNull, so the null branch serves only as a guard.
     */
    public int hashCode() {
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    /**
     * Equality depends solely on the email compared through Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResetPasswordRequest) && Intrinsics.areEqual(this.email, ((ResetPasswordRequest) obj).email);
        }
        return true;
    }
}
