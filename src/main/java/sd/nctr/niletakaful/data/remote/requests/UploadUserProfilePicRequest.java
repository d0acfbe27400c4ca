/*
 * Immutable body holding one image string, with equality and hashing derived only from that
 * string.
 */
package sd.nctr.niletakaful.data.remote.requests;

import kotlin.jvm.internal.Intrinsics;

public final class UploadUserProfilePicRequest {
    private final String image;

    /**
     * Passes image to Intrinsics.checkParameterIsNotNull under the name image before storing it,
     * so constructing with null throws.
     */
    public UploadUserProfilePicRequest(String image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.image = image;
    }

    public String toString() {
        return "UploadUserProfilePicRequest(image=" + this.image + ")";
    }

    /**
     * Returns String.hashCode of the image, or 0 if the field is null.
     */
    public int hashCode() {
        String image = this.image;
        if (image != null) {
            return image.hashCode();
        }
        return 0;
    }

    /**
     * Equality rests only on the image string compared through Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UploadUserProfilePicRequest) && Intrinsics.areEqual(this.image, ((UploadUserProfilePicRequest) obj).image);
        }
        return true;
    }
}
