/*
 * Value object holding an event code that names the operation, a response code and optional
 * message text. The public constants list the known event codes: a gap-free run from
 * SYNC_COMPLETED at 99 to GOOGLE_PLAY_SERVICE_ERROR at 122, plus THE_ALL_EVENT at 1000. equals,
 * hashCode and toString use all three fields.
 */
package sd.nctr.niletakaful.data.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying a message code, a response code and a message.
 */
public final class MessageEvent {
    // message ID
    private final int code;
    private final int responseCode;
    private final String message;
    /**
     * Values must stay distinct from one another, because an event's kind is read back only as a
     * number through getCode.
     */
    public static final int SYNC_COMPLETED = 99;
    public static final int SYNC_COMPLETED_ENTITIES = 100;
    public static final int SYNC_COMPLETED_CATEGORIES = 101;
    public static final int LOGIN_COMPLETED = 102;
    public static final int LOGOUT_COMPLETED = 103;
    public static final int REGISTER_EMPLOYEE_COMPLETED = 104;
    public static final int GET_ENTITY_REVIEWS_COMPLETED = 105;
    public static final int ADD_ENTITY_REVIEWS_COMPLETED = 106;
    public static final int UPDATE_ENTITY_REVIEWS_COMPLETED = 107;
    public static final int FAVORITE_COMPLETED = 108;
    public static final int UN_FAVORITE_COMPLETED = 109;
    public static final int GET_USER_FAVORITE_COMPLETED = 110;
    public static final int UPLOAD_USER_PROFILE_PIC_COMPLETED = 111;
    public static final int GET_USER_INFO_COMPLETED = 112;
    public static final int REGISTER_CO_EMPLOYEE_COMPLETED = 113;
    public static final int GET_CO_SUBSCRIBERS_COMPLETED = 114;
    public static final int GET_CO_EMPLOYEES_COMPLETED = 115;
    public static final int ADD_ENTITY_COMPLAINT_COMPLETED = 116;
    public static final int GET_DOCTORS_COMPLETED = 117;
    public static final int GET_ENTITY_SECTION_DOCTORS_COMPLETED = 118;
    public static final int CHANGE_PASSWORD_COMPLETED = 119;
    public static final int RESET_PASSWORD_COMPLETED = 120;
    public static final int REMOVE_ENTITY_REVIEW_COMPLETED = 121;
    public static final int GOOGLE_PLAY_SERVICE_ERROR = 122;
    /**
     * This sits well above the 99 to 122 run and above the private 200, 500 and 501 codes, so it
     * collides with none of them.
     */
    public static final int THE_ALL_EVENT = 1000;
    private static final int NEW_ENTITY_ADDED = 200;
    private static final int CONNECTION_ERROR = 500;
    private static final int ERROR = 501;

    public final int getCode() {
        return this.code;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public MessageEvent(int code, int responseCode, String message) {
        this.code = code;
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageEvent) {
                MessageEvent other = (MessageEvent) o;
                // message is compared null-safely, so two events with the same codes and null
                // messages are equal.
                if (this.code == other.code && this.responseCode == other.responseCode && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // For code 100, responseCode 200 and a null message, the hash is (100*31+200)*31 = 102300,
        // with the null message adding 0.
        int result = (this.code * 31 + this.responseCode) * 31;
        String text = this.message;
        return result + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
            return "MessageEvent(code=" + this.code + ", responseCode=" + this.responseCode + ", message=" + this.message + ")";
        }
}
