/*
 * Immutable value holding an old and a new password string. Equality and hashing are built from
 * both fields, so two instances with the same pair compare equal and hash alike.
 */
package sd.nctr.niletakaful.data.remote.requests;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRequest {
    private final String oldPassword;
    private final String newPassword;

    /**
     * Both arguments are passed to Intrinsics.checkParameterIsNotNull with their own names before being stored.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword) {
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String toString() {
        return "ChangePasswordRequest(oldPassword=" + this.oldPassword + ", newPassword=" + this.newPassword + ")";
    }

    /**
     * Combines the two hashes as old*31 + new, counting a null field as 0; for old "a" (97) and
     * new "b" (98) that gives 97*31+98 = 3105.
     */
    public int hashCode() {
        String oldPassword = this.oldPassword;
        int i = 0;
        int oldPasswordHash = (oldPassword != null ? oldPassword.hashCode() : 0) * 31;
        String newPassword = this.newPassword;
        if (newPassword != null) {
            i = newPassword.hashCode();
        }
        return oldPasswordHash + i;
    }

    /**
     * Intrinsics.areEqual compares null-safely; oldPassword is checked first, and a mismatch there
     * returns false without looking at newPassword.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangePasswordRequest) {
                ChangePasswordRequest changePasswordRequest = (ChangePasswordRequest) obj;
                if (!Intrinsics.areEqual(this.oldPassword, changePasswordRequest.oldPassword) || !Intrinsics.areEqual(this.newPassword, changePasswordRequest.newPassword)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
