/*
 * Checks a password against a minimum length and turns the result into user-facing text.
 * Companion.validate sorts the raw string into a constant. toReadableMessage maps that constant to
 * a localized string resource and puts MINIMUM_PASSWORD_LENGTH into the too-short message, so the
 * rule and the text read the same number.
 */
package sd.nctr.niletakaful.data.model;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.R;

public enum PasswordValidation {
    OK, TOO_SHORT;

    public static final int MINIMUM_PASSWORD_LENGTH = 6;
    public static final PasswordValidation.Companion Companion = new PasswordValidation.Companion((DefaultConstructorMarker)null);

    public final String toReadableMessage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String message;
        switch ((PasswordValidation)this) {
            case OK:
                message = context.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.ok)");
                break;
            case TOO_SHORT:
                // MINIMUM_PASSWORD_LENGTH is the format argument, so this resource needs a
                // placeholder for it.
                message = context.getString(R.string.error_app_validation_password_too_short, new Object[]{MINIMUM_PASSWORD_LENGTH});
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026 MINIMUM_PASSWORD_LENGTH)");
                break;
            default:
                // Cannot be reached with the two current constants; a new constant without a case
                // here throws NoWhenBranchMatchedException at run time.
                throw new NoWhenBranchMatchedException();
        }

        return message;
    }

    public static final class Companion {
        private Companion() {
        }

        // Passwords shorter than the minimum length are rejected
        public static PasswordValidation validate(String password) {
            Intrinsics.checkParameterIsNotNull(password, "password");
            // Counts UTF-16 chars: a 5-char password gives TOO_SHORT and a 6-char one gives OK. An
            // empty string is TOO_SHORT, and null throws from the check above.
            return password.length() < MINIMUM_PASSWORD_LENGTH ? PasswordValidation.TOO_SHORT : PasswordValidation.OK;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
