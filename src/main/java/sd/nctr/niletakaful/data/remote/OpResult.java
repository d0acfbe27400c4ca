/*
 * Wraps a single ResponseCode so that an operation's outcome travels as one value. The constructor
 * rejects a null code, and equals, hashCode and toString depend only on that code.
 */
package sd.nctr.niletakaful.data.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the result of an operation.
 */
public final class OpResult {
    private final ResponseCode code;

    public OpResult(ResponseCode code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.code = code;
    }

    public final ResponseCode getCode() {
        return code;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpResult) {
                OpResult other = (OpResult) o;
                // Two results are equal exactly when their ResponseCode values are equal.
                if (Intrinsics.areEqual(code, other.code)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ResponseCode currentCode = this.code;
        return currentCode != null ? currentCode.hashCode() : 0;
    }

    public String toString() {
            return "OpResult(code=" + this.code + ")";
        }
}
