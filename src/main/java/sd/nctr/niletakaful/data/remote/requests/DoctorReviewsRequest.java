/*
 * Immutable wrapper around one int doctor id, whose equality and hash depend on that id alone.
 */
package sd.nctr.niletakaful.data.remote.requests;

public final class DoctorReviewsRequest {
    private final int doctorId;

    public DoctorReviewsRequest(int doctorId) {
        this.doctorId = doctorId;
    }

    public String toString() {
        return "DoctorReviewsRequest(doctorId=" + this.doctorId + ")";
    }

    public int hashCode() {
        // The id itself is the hash, so doctorId 42 hashes to 42 and negative ids give negative
        // hashes.
        return this.doctorId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DoctorReviewsRequest) && this.doctorId == ((DoctorReviewsRequest) obj).doctorId;
        }
        return true;
    }
}
