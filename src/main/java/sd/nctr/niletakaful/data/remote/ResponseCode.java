/*
 * Turns a numeric status from a remote call into a typed result, and then into text for the user.
 * Companion.fromCode checks the code against a fixed table and returns a shared singleton
 * subclass. When nothing matches, it returns a new UNKNOWN that carries the server message.
 * localize then compares the result against the singletons and picks an Android string resource,
 * falling back to a formatted error_with_code string built from toString(). Two singleton results
 * for the same code are the same object, while UNKNOWN values are equal exactly when their
 * messages are.
 */
package sd.nctr.niletakaful.data.remote;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sd.nctr.niletakaful.R;

/**
 * Every shown subclass except UNKNOWN keeps one instance in INSTANCE, created in its static
 * initializer, so results can be compared by reference or with areEqual.
 */
public abstract class ResponseCode {

    /**
     * Holds the code-to-result mapping; it has no state and is reached through the static
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        // Any 2xx status is OK; other codes map to their server error, or UNKNOWN with the message.
        public static ResponseCode fromCode(int code, String msg) {
            // A null msg throws here before any matching, even for codes whose result never uses
            // the message.
            Intrinsics.checkParameterIsNotNull(msg, "msg");

            ResponseCode result;
            // The range test runs first, so every status from 200 to 299 inclusive, e.g. 201 or
            // 204, becomes OK and never reaches the exact matches below.
            if (200 <= code && 299 >= code) {
                result = OK.INSTANCE;
            } else if (code == 408) {
                result = REQUEST_TIMEOUT.INSTANCE;
            } else if (code == -99) {
                result = NETWORK_ERROR.INSTANCE;
            } else if (code == 500) {
                result = SYSTEM_ERROR.INSTANCE;
            } else if (code == 600) {
                result = INVALID_KEY.INSTANCE;
            } else if (code == 601) {
                result = INVALID_USERNAME_OR_PASSWORD.INSTANCE;
            } else if (code == 602) {
                result = INVALID_SESSION_ID.INSTANCE;
            } else if (code == 603) {
                result = USER_NOT_EXIST.INSTANCE;
            } else if (code == 604) {
                result = TRY_AGAIN.INSTANCE;
            } else if (code == 605) {
                result = OLD_PASSWORD_INCORRECT.INSTANCE;
            } else if (code == 606) {
                result = INVALID_NEW_PASSWORD.INSTANCE;
            } else if (code == 607) {
                result = INVALID_JSON_REQUEST_DATA.INSTANCE;
            } else if (code == 608) {
                result = THIS_USER_ALREADY_EXSIST.INSTANCE;
            } else if (code == 609) {
                result = YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE.INSTANCE;
            } else if (code == 610) {
                result = INVALID_NCTR_EMAIL_ADDRESS.INSTANCE;
            } else if (code == 611) {
                result = REVOKED_USER_OR_NOT_ACTIVATED.INSTANCE;
            } else if (code == 612) {
                result = INVALID_ENTITY_ID.INSTANCE;
            } else if (code == 613) {
                result = INVALID_USER_ID.INSTANCE;
            } else if (code == 614) {
                result = THIS_ENTITY_ALREADY_FAVIROTE.INSTANCE;
            } else if (code == 615) {
                result = YOU_CAN_NOT_UNFAVIROTE_THIS.INSTANCE;
            } else if (code == 619) {
                result = NOT_SUBSCRIBED_USER.INSTANCE;
            } else if (code == 620) {
                result = YOU_ALREADY_ADDED_THIS_USER.INSTANCE;
            } else if (code == 623) {
                result = YOU_ALREADY_REVIEWED_USER.INSTANCE;
            } else if (code == 629) {
                result = THIS_EMAIL_ALREADY_EXIST.INSTANCE;
            } else {
                // A new UNKNOWN is built on each call and keeps msg, so fromCode(404, "Not Found")
                // yields an UNKNOWN whose toString() is "Not Found"; 199 and 300 also land here.
                result = new UNKNOWN(msg);
            }

            return result;
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the static
         * Companion field is created through it with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private String message = "";

    /**
     * Maps this result to display text from the Context's resources. Matching uses areEqual, which
     * for the singletons comes down to the inherited reference equality, so no two branches can
     * both match and their order does not change the outcome. OK, INVALID_KEY, INVALID_SESSION_ID
     * and the other results without a branch reach the final fallback.
     */
    public final String localize(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        String message;
        if (Intrinsics.areEqual(this, SYSTEM_ERROR.INSTANCE)) {
            message = context.getString(R.string.error_server_system_error);
            // getString's result is checked non-null so that a null throws here instead of
            // reaching callers; every branch below repeats this check.
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…rror_server_system_error)");
        } else if (Intrinsics.areEqual(this, OLD_PASSWORD_INCORRECT.INSTANCE)) {
            message = context.getString(R.string.error_server_old_password_incorrect);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…r_old_password_incorrect)");
        } else if (Intrinsics.areEqual(this, INVALID_NEW_PASSWORD.INSTANCE)) {
            message = context.getString(R.string.error_server_invalid_new_password);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…ver_invalid_new_password)");
        } else if (Intrinsics.areEqual(this, THIS_ENTITY_ALREADY_FAVIROTE.INSTANCE)) {
            message = context.getString(R.string.error_server_this_entity_alrerady_favorite);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…entity_alrerady_favorite)");
        } else if (Intrinsics.areEqual(this, REQUEST_TIMEOUT.INSTANCE)) {
            message = context.getString(R.string.connection_timeout);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.connection_timeout)");
        } else if (Intrinsics.areEqual(this, THIS_USER_ALREADY_EXSIST.INSTANCE)) {
            message = context.getString(R.string.user_already_exist);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.user_already_exist)");
        } else if (Intrinsics.areEqual(this, INVALID_NCTR_EMAIL_ADDRESS.INSTANCE)) {
            message = context.getString(R.string.email_invalid);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.email_invalid)");
        } else if (Intrinsics.areEqual(this, INVALID_USERNAME_OR_PASSWORD.INSTANCE)) {
            message = context.getString(R.string.error_invalid_user_name_or_password);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…id_user_name_or_password)");
        } else if (Intrinsics.areEqual(this, NOT_SUBSCRIBED_USER.INSTANCE)) {
            message = context.getString(R.string.error_not_subscribed);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.error_not_subscribed)");
        } else if (Intrinsics.areEqual(this, YOU_ALREADY_ADDED_THIS_USER.INSTANCE)) {
            message = context.getString(R.string.error_server_you_already_added_this_user);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…_already_added_this_user)");
        } else if (Intrinsics.areEqual(this, USER_NOT_EXIST.INSTANCE)) {
            message = context.getString(R.string.error_server_user_not_exist);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…rror_server_user_not_exist)");
        } else if (Intrinsics.areEqual(this, TRY_AGAIN.INSTANCE)) {
            message = context.getString(R.string.try_again);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.try_again)");
        } else if (Intrinsics.areEqual(this, NETWORK_ERROR.INSTANCE)) {
            message = context.getString(R.string.no_internet);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.no_internet)");
        } else if (Intrinsics.areEqual(this, THIS_EMAIL_ALREADY_EXIST.INSTANCE)) {
            message = context.getString(R.string.error_register_email_exists);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…or_register_email_exists)");
        } else {
            // The fallback formats error_with_code with toString(). For UNKNOWN("Not Found") the
            // argument is "Not Found". For a singleton such as INVALID_KEY, or for an UNKNOWN with
            // an empty message, it is the inherited Object text of class name and hash.
            message = context.getString(R.string.error_with_code, new Object[]{this.toString()});
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…or_with_code, toString())");
        }

        return message;
    }

    /**
     * Base constructor; subclasses reach it through the marker overload below, passing null.
     */
    private ResponseCode() {
    }

    public ResponseCode(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Shared entry point for fromCode; Rest.toResponseCode calls ResponseCode.Companion.fromCode
     * through it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Result for any status from 200 to 299; localize has no branch for it, so it is shown through
     * error_with_code.
     */
    public static final class OK extends ResponseCode {
        /**
         * Set once in the static initializer below when OK is first initialized, so fromCode hands
         * out this same object every time.
         */
        @NotNull
        public static final OK INSTANCE;

        private OK() {
            super((DefaultConstructorMarker) null);
        }

        static {
            OK instance = new OK();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 408; localize shows connection_timeout.
     */
    public static final class REQUEST_TIMEOUT extends ResponseCode {
        @NotNull
        public static final REQUEST_TIMEOUT INSTANCE;

        private REQUEST_TIMEOUT() {
            super((DefaultConstructorMarker) null);
        }

        static {
            REQUEST_TIMEOUT instance = new REQUEST_TIMEOUT();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 500; localized as error_server_system_error.
     */
    public static final class SYSTEM_ERROR extends ResponseCode {
        @NotNull
        public static final SYSTEM_ERROR INSTANCE;

        private SYSTEM_ERROR() {
            super((DefaultConstructorMarker) null);
        }

        static {
            SYSTEM_ERROR instance = new SYSTEM_ERROR();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 600; localize has no branch for it, so the fallback text is used.
     */
    public static final class INVALID_KEY extends ResponseCode {
        @NotNull
        public static final INVALID_KEY INSTANCE;

        private INVALID_KEY() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_KEY instance = new INVALID_KEY();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 601; localized as error_invalid_user_name_or_password.
     */
    public static final class INVALID_USERNAME_OR_PASSWORD extends ResponseCode {
        @NotNull
        public static final INVALID_USERNAME_OR_PASSWORD INSTANCE;

        private INVALID_USERNAME_OR_PASSWORD() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_USERNAME_OR_PASSWORD instance = new INVALID_USERNAME_OR_PASSWORD();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 602; shown through the fallback in localize.
     */
    public static final class INVALID_SESSION_ID extends ResponseCode {
        @NotNull
        public static final INVALID_SESSION_ID INSTANCE;

        private INVALID_SESSION_ID() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_SESSION_ID instance = new INVALID_SESSION_ID();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 603; localized as error_server_user_not_exist.
     */
    public static final class USER_NOT_EXIST extends ResponseCode {
        @NotNull
        public static final USER_NOT_EXIST INSTANCE;

        private USER_NOT_EXIST() {
            super((DefaultConstructorMarker) null);
        }

        static {
            USER_NOT_EXIST instance = new USER_NOT_EXIST();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 604; localized as try_again.
     */
    public static final class TRY_AGAIN extends ResponseCode {
        @NotNull
        public static final TRY_AGAIN INSTANCE;

        private TRY_AGAIN() {
            super((DefaultConstructorMarker) null);
        }

        static {
            TRY_AGAIN instance = new TRY_AGAIN();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 605; localized as error_server_old_password_incorrect.
     */
    public static final class OLD_PASSWORD_INCORRECT extends ResponseCode {
        @NotNull
        public static final OLD_PASSWORD_INCORRECT INSTANCE;

        private OLD_PASSWORD_INCORRECT() {
            super((DefaultConstructorMarker) null);
        }

        static {
            OLD_PASSWORD_INCORRECT instance = new OLD_PASSWORD_INCORRECT();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 606; localized as error_server_invalid_new_password.
     */
    public static final class INVALID_NEW_PASSWORD extends ResponseCode {
        @NotNull
        public static final INVALID_NEW_PASSWORD INSTANCE;

        private INVALID_NEW_PASSWORD() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_NEW_PASSWORD instance = new INVALID_NEW_PASSWORD();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 607; shown through the fallback in localize.
     */
    public static final class INVALID_JSON_REQUEST_DATA extends ResponseCode {
        @NotNull
        public static final INVALID_JSON_REQUEST_DATA INSTANCE;

        private INVALID_JSON_REQUEST_DATA() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_JSON_REQUEST_DATA instance = new INVALID_JSON_REQUEST_DATA();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 608; localized as user_already_exist.
     */
    public static final class THIS_USER_ALREADY_EXSIST extends ResponseCode {
        @NotNull
        public static final THIS_USER_ALREADY_EXSIST INSTANCE;

        private THIS_USER_ALREADY_EXSIST() {
            super((DefaultConstructorMarker) null);
        }

        static {
            THIS_USER_ALREADY_EXSIST instance = new THIS_USER_ALREADY_EXSIST();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 609; shown through the fallback in localize.
     */
    public static final class YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE extends ResponseCode {
        @NotNull
        public static final YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE INSTANCE;

        private YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE() {
            super((DefaultConstructorMarker) null);
        }

        static {
            YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE instance = new YOU_DO_NOT_HAVE_PERMISSION_TO_ADD_COEMPLOYEE();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 610; localized as email_invalid.
     */
    public static final class INVALID_NCTR_EMAIL_ADDRESS extends ResponseCode {
        @NotNull
        public static final INVALID_NCTR_EMAIL_ADDRESS INSTANCE;

        private INVALID_NCTR_EMAIL_ADDRESS() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_NCTR_EMAIL_ADDRESS instance = new INVALID_NCTR_EMAIL_ADDRESS();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 611; shown through the fallback in localize.
     */
    public static final class REVOKED_USER_OR_NOT_ACTIVATED extends ResponseCode {
        @NotNull
        public static final REVOKED_USER_OR_NOT_ACTIVATED INSTANCE;

        private REVOKED_USER_OR_NOT_ACTIVATED() {
            super((DefaultConstructorMarker) null);
        }

        static {
            REVOKED_USER_OR_NOT_ACTIVATED instance = new REVOKED_USER_OR_NOT_ACTIVATED();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 612; shown through the fallback in localize.
     */
    public static final class INVALID_ENTITY_ID extends ResponseCode {
        @NotNull
        public static final INVALID_ENTITY_ID INSTANCE;

        private INVALID_ENTITY_ID() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_ENTITY_ID instance = new INVALID_ENTITY_ID();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 613; shown through the fallback in localize.
     */
    public static final class INVALID_USER_ID extends ResponseCode {
        @NotNull
        public static final INVALID_USER_ID INSTANCE;

        private INVALID_USER_ID() {
            super((DefaultConstructorMarker) null);
        }

        static {
            INVALID_USER_ID instance = new INVALID_USER_ID();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 614; localized as error_server_this_entity_alrerady_favorite.
     */
    public static final class THIS_ENTITY_ALREADY_FAVIROTE extends ResponseCode {
        @NotNull
        public static final THIS_ENTITY_ALREADY_FAVIROTE INSTANCE;

        private THIS_ENTITY_ALREADY_FAVIROTE() {
            super((DefaultConstructorMarker) null);
        }

        static {
            THIS_ENTITY_ALREADY_FAVIROTE instance = new THIS_ENTITY_ALREADY_FAVIROTE();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 615; shown through the fallback in localize.
     */
    public static final class YOU_CAN_NOT_UNFAVIROTE_THIS extends ResponseCode {
        @NotNull
        public static final YOU_CAN_NOT_UNFAVIROTE_THIS INSTANCE;

        private YOU_CAN_NOT_UNFAVIROTE_THIS() {
            super((DefaultConstructorMarker) null);
        }

        static {
            YOU_CAN_NOT_UNFAVIROTE_THIS instance = new YOU_CAN_NOT_UNFAVIROTE_THIS();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 619; localized as error_not_subscribed.
     */
    public static final class NOT_SUBSCRIBED_USER extends ResponseCode {
        @NotNull
        public static final NOT_SUBSCRIBED_USER INSTANCE;

        private NOT_SUBSCRIBED_USER() {
            super((DefaultConstructorMarker) null);
        }

        static {
            NOT_SUBSCRIBED_USER instance = new NOT_SUBSCRIBED_USER();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 620; localized as error_server_you_already_added_this_user.
     */
    public static final class YOU_ALREADY_ADDED_THIS_USER extends ResponseCode {
        @NotNull
        public static final YOU_ALREADY_ADDED_THIS_USER INSTANCE;

        private YOU_ALREADY_ADDED_THIS_USER() {
            super((DefaultConstructorMarker) null);
        }

        static {
            YOU_ALREADY_ADDED_THIS_USER instance = new YOU_ALREADY_ADDED_THIS_USER();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 623; shown through the fallback in localize.
     */
    public static final class YOU_ALREADY_REVIEWED_USER extends ResponseCode {
        @NotNull
        public static final YOU_ALREADY_REVIEWED_USER INSTANCE;

        private YOU_ALREADY_REVIEWED_USER() {
            super((DefaultConstructorMarker) null);
        }

        static {
            YOU_ALREADY_REVIEWED_USER instance = new YOU_ALREADY_REVIEWED_USER();
            INSTANCE = instance;
        }
    }

    /**
     * Result for 629; localized as error_register_email_exists.
     */
    public static final class THIS_EMAIL_ALREADY_EXIST extends ResponseCode {
        @NotNull
        public static final THIS_EMAIL_ALREADY_EXIST INSTANCE;

        private THIS_EMAIL_ALREADY_EXIST() {
            super((DefaultConstructorMarker) null);
        }

        static {
            THIS_EMAIL_ALREADY_EXIST instance = new THIS_EMAIL_ALREADY_EXIST();
            INSTANCE = instance;
        }
    }

    /**
     * Result for -99; localized as no_internet.
     */
    public static final class NETWORK_ERROR extends ResponseCode {
        @NotNull
        public static final NETWORK_ERROR INSTANCE;

        private NETWORK_ERROR() {
            super((DefaultConstructorMarker) null);
        }

        static {
            NETWORK_ERROR instance = new NETWORK_ERROR();
            INSTANCE = instance;
        }
    }

    /**
     * Catch-all for every code that fromCode does not list; unlike the singletons, a new one is
     * made per call and it carries the server message.
     */
    public static final class UNKNOWN extends ResponseCode {
        @NotNull
        private final String msg;

        @NotNull
        @Override
        public String toString() {
            // An empty msg falls back to the inherited toString(), so error_with_code never gets
            // an empty argument from an UNKNOWN.
            return this.msg.length() > 0 ? this.msg : super.toString();
        }

        /**
         * The hash is the message's hash, which keeps it consistent with equals: two UNKNOWNs with
         * the same text hash alike.
         */
        @Override
        public int hashCode() {
            String msg = this.msg;
            return msg != null ? msg.hashCode() : 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference is equal at once. Otherwise only another UNKNOWN with an equal
            // msg matches, so UNKNOWN("x") equals UNKNOWN("x") but never equals a singleton.
            if (this != other) {
                if (other instanceof sd.nctr.niletakaful.data.remote.ResponseCode.UNKNOWN) {
                    sd.nctr.niletakaful.data.remote.ResponseCode.UNKNOWN unknown = (sd.nctr.niletakaful.data.remote.ResponseCode.UNKNOWN) other;
                    if (Intrinsics.areEqual(this.msg, unknown.msg)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public UNKNOWN(@NotNull String msg) {
            super((DefaultConstructorMarker) null);
            // A null msg throws, so msg is never null once construction succeeds.
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.msg = msg;
        }
    }
}
