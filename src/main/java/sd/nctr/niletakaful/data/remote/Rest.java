/*
 * Holds a server reply as an integer error code, two message strings and a list of payload items.
 * It also exposes the known code numbers through static getters and through matching Companion
 * getters, both of which read the same private static fields. toResponseCode passes the code and
 * errorMessage to ResponseCode's fromCode for typed handling. Companion.getLocalizedErrorMessage
 * turns a bare code straight into a string resource. The marker constructor lets callers leave out
 * data and puts an empty list in its place.
 */
package sd.nctr.niletakaful.data.remote;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sd.nctr.niletakaful.R;

public final class Rest<T> {

    /**
     * Raw status from the reply; it is compared against the constants below and mapped by
     * toResponseCode.
     */
    private final int errorCode;
    @NotNull
    private final String errorMessage;
    @NotNull
    private final String errorMessageAr;
    /**
     * Holds the list passed to the constructor itself, not a copy, so later changes made through
     * the caller's reference show up here.
     */
    @NotNull
    private final List<T> data;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * OK2 is 0 and OK is 200. fromCode treats only 200–299 as OK, so a Rest with errorCode 0
     * converts to UNKNOWN carrying errorMessage.
     */
    private static final int OK2 = 0;
    private static int OK = 200;
    private static int REQUEST_TIMEOUT = 408;
    public static final int getOk2() {
        return OK2;
    }

    public static final int getOk() {
        return OK;
    }

    public static final int getRequestTimeout() {
        return REQUEST_TIMEOUT;
    }

    private static final int UNKNOWN_ERROR = 9999;
    private static int SYSTEM_ERROR = 500;
    public static final int getSystemError() {
        return SYSTEM_ERROR;
    }

    private static final int INVALID_KEY = 600;
    private static int INVALID_USERNAME_OR_PASSWORD = 601;
    public static final int getInvalidUsernameOrPassword() {
        return INVALID_USERNAME_OR_PASSWORD;
    }

    private static int INVALID_SESSION_ID = 602;
    public static final int getInvalidSessionId() {
        return INVALID_SESSION_ID;
    }

    private static int USER_NOT_EXIST = 603;
    public static final int getUserNotExist() {
        return USER_NOT_EXIST;
    }

    private static int TRY_AGAIN = 604;
    public static final int getTryAgain() {
        return TRY_AGAIN;
    }

    private static int OLD_PASSWORD_INCORRECT = 605;
    public static final int getOldPasswordIncorrect() {
        return OLD_PASSWORD_INCORRECT;
    }

    private static int INVALID_NEW_PASSWORD = 606;
    public static final int getInvalidNewPassword() {
        return INVALID_NEW_PASSWORD;
    }

    private static final int INVALID_JSON_REQUEST_DATA = 607;
    private static int THIS_USER_ALREADY_EXSIST = 608;
    public static final int getThisUserAlreadyExsist() {
        return THIS_USER_ALREADY_EXSIST;
    }

    private static final int YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE = 609;
    private static int INVALID_NCTR_EMAIL_ADDRESS = 610;
    public static final int getInvalidNctrEmailAddress() {
        return INVALID_NCTR_EMAIL_ADDRESS;
    }

    private static int REVOKED_USER_OR_NOT_ACTIVATED = 611;
    public static final int getRevokedUserOrNotActivated() {
        return REVOKED_USER_OR_NOT_ACTIVATED;
    }

    private static final int INVALID_ENTITY_ID = 612;
    private static final int INVALID_USER_ID = 613;
    private static int THIS_ENTITY_ALREADY_FAVIROTE = 614;

    public static final int getThisEntityAlreadyFavirote() {
        return THIS_ENTITY_ALREADY_FAVIROTE;
    }

    private static int YOU_CAN_NOT_UNFAVIROTE_THIS = 615;
    public static final int getYouCanNotUnfaviroteThis() {
        return YOU_CAN_NOT_UNFAVIROTE_THIS;
    }

    private static int NOT_SUBSCRIBED_USER = 619;
    public static final int getNotSubscribedUser() {
        return NOT_SUBSCRIBED_USER;
    }

    private static int YOU_ALREADY_ADDED_THIS_USER = 620;
    public static final int getYouAlreadyAddedThisUser() {
        return YOU_ALREADY_ADDED_THIS_USER;
    }

    private static int YOU_ALREADY_REVIEWED_USER = 623;
    public static final int getYouAlreadyReviewedUser() {
        return YOU_ALREADY_REVIEWED_USER;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @NotNull
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final List<T> getData() {
        return this.data;
    }

    @NotNull
    public final ResponseCode toResponseCode() {
        // Passes errorMessage, not errorMessageAr, as the UNKNOWN text; e.g. errorCode 620 gives
        // YOU_ALREADY_ADDED_THIS_USER and 700 gives UNKNOWN(errorMessage).
        return ResponseCode.Companion.fromCode(this.errorCode, this.errorMessage);
    }

    public Rest(int errorCode, @NotNull String errorMessage, @NotNull String errorMessageAr,
                @NotNull List<? extends T> data) {
        super();
        // All three reference arguments are checked before any field is set, so a null throws
        // before any state is stored.
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        Intrinsics.checkParameterIsNotNull(errorMessageAr, "errorMessageAr");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorMessageAr = errorMessageAr;
        // The cast from List<? extends T> is unchecked; it holds for reading, because every
        // element is a T.
        this.data = (List<T>) data;
    }

    // When bit 8 of the mask is set, data defaults to an empty list.
    public Rest(int errorCode, String errorMessage, String errorMessageAr, List data, int mask,
                DefaultConstructorMarker marker) {
        // With mask 8 (or any mask with that bit, such as 9), the data argument, even null, is
        // replaced by a new empty ArrayList. With mask 0 the given data goes through, and a null
        // still fails the check in the main constructor.
        this(errorCode, errorMessage, errorMessageAr, (mask & 8) != 0 ? new ArrayList() : data);
    }

    /**
     * Instance getters that mirror the static ones on Rest; both read the same private static
     * fields.
     */
    public static final class Companion {
        public final int getOK2() {
            return Rest.OK2;
        }

        public final int getOK() {
            return Rest.OK;
        }

        public final int getREQUEST_TIMEOUT() {
            return Rest.REQUEST_TIMEOUT;
        }

        public final int getSYSTEM_ERROR() {
            return Rest.SYSTEM_ERROR;
        }

        public final int getINVALID_USERNAME_OR_PASSWORD() {
            return Rest.INVALID_USERNAME_OR_PASSWORD;
        }

        public final int getINVALID_SESSION_ID() {
            return Rest.INVALID_SESSION_ID;
        }

        public final int getUSER_NOT_EXIST() {
            return Rest.USER_NOT_EXIST;
        }

        public final int getTRY_AGAIN() {
            return Rest.TRY_AGAIN;
        }

        public final int getOLD_PASSWORD_INCORRECT() {
            return Rest.OLD_PASSWORD_INCORRECT;
        }

        public final int getINVALID_NEW_PASSWORD() {
            return Rest.INVALID_NEW_PASSWORD;
        }

        public final int getTHIS_USER_ALREADY_EXSIST() {
            return Rest.THIS_USER_ALREADY_EXSIST;
        }

        public final int getINVALID_NCTR_EMAIL_ADDRESS() {
            return Rest.INVALID_NCTR_EMAIL_ADDRESS;
        }

        public final int getREVOKED_USER_OR_NOT_ACTIVATED() {
            return Rest.REVOKED_USER_OR_NOT_ACTIVATED;
        }

        public final int getTHIS_ENTITY_ALREADY_FAVIROTE() {
            return Rest.THIS_ENTITY_ALREADY_FAVIROTE;
        }

        public final int getYOU_CAN_NOT_UNFAVIROTE_THIS() {
            return Rest.YOU_CAN_NOT_UNFAVIROTE_THIS;
        }

        public final int getNOT_SUBSCRIBED_USER() {
            return Rest.NOT_SUBSCRIBED_USER;
        }

        public final int getYOU_ALREADY_ADDED_THIS_USER() {
            return Rest.YOU_ALREADY_ADDED_THIS_USER;
        }

        public final int getYOU_ALREADY_REVIEWED_USER() {
            return Rest.YOU_ALREADY_REVIEWED_USER;
        }

        /**
         * Localizes a bare code without building a ResponseCode. It matches nine codes, reading
         * each value through the shared Companion instance. Any other code, e.g. 603 or 200,
         * becomes error_with_code formatted with the decimal number, such as "603". Its set of
         * branches differs from ResponseCode.localize, which also has entries for 601, 603, 604,
         * 629 and -99.
         */
        public static String getLocalizedErrorMessage(@NotNull Context context, int errorCode) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            String message;
            if (errorCode == Companion.getSYSTEM_ERROR()) {
                message = context.getString(R.string.error_server_system_error);
            } else if (errorCode == Companion.getOLD_PASSWORD_INCORRECT()) {
                message = context.getString(R.string.error_server_old_password_incorrect);
            } else if (errorCode == Companion.getINVALID_NEW_PASSWORD()) {
                message = context.getString(R.string.error_server_invalid_new_password);
            } else if (errorCode == Companion.getTHIS_ENTITY_ALREADY_FAVIROTE()) {
                message = context.getString(R.string.error_server_this_entity_alrerady_favorite);
            } else if (errorCode == Companion.getREQUEST_TIMEOUT()) {
                message = context.getString(R.string.connection_timeout);
            } else if (errorCode == Companion.getTHIS_USER_ALREADY_EXSIST()) {
                message = context.getString(R.string.user_already_exist);
            } else if (errorCode == Companion.getINVALID_NCTR_EMAIL_ADDRESS()) {
                message = context.getString(R.string.email_invalid);
            } else if (errorCode == Companion.getNOT_SUBSCRIBED_USER()) {
                message = context.getString(R.string.error_not_subscribed);
            } else if (errorCode == Companion.getYOU_ALREADY_ADDED_THIS_USER()) {
                message = context.getString(R.string.error_server_you_already_added_this_user);
            } else {
                message = context.getString(R.string.error_with_code, String.valueOf(errorCode));
            }

            return message;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
