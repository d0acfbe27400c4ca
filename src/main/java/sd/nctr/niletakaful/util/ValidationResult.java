package sd.nctr.niletakaful.util;

/**
 * Value object. equals and hashCode both use both fields; keep them in step.
 */
public final class ValidationResult {

    /**
     * The resource id of the error string
     */
    private int errorStringRes;

    public final int getErrorStringRes() {
        return errorStringRes;
    }


    /**
     * the validation success state
     */
    private boolean isSuccess;

    public final boolean getIsSuccess() {
        return isSuccess;
    }


    /**
     * Neither field is changed after this, so a result keeps its hash while it is a set member or
     * map key. Any id and flag are accepted.
     */
    public ValidationResult(int errorStringRes, boolean isSuccess) {
        this.errorStringRes = errorStringRes;
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object o) {
        // If the object is compared with itself then return true
        if (this == o) {
            return true;
        }

        // Check if o is an instance of ValidationResult or not
        if (!(o instanceof ValidationResult)) {
            return false;
        }

        // Cast o to ValidationResult so that we can compare data members
        ValidationResult c = (ValidationResult) o;

        // Compare the data members and return accordingly
        return errorStringRes == c.errorStringRes
                && isSuccess == c.isSuccess;
    }

    @Override
    public int hashCode() {
        // Example: errorStringRes 7 with success gives 7 × 31 + 1 = 218.
        return errorStringRes * 31 + (isSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        // Same fields as equals, so two results that print alike are equal.
        return "ValidationResult(errorStringRes=" + errorStringRes + ", isSuccess=" + isSuccess + ')';
    }
}
