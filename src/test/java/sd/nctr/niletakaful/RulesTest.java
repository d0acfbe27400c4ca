/*
 * Checks two mapping rules. ResponseCode.Companion.fromCode turns a server code and message into a
 * code whose localize gives the text users see. PasswordValidation.validate applies the length
 * rule. The asserts show that known codes ignore the server's message, while unknown ones show it
 * after "Error: ".
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.nctr.niletakaful.data.model.PasswordValidation;
import sd.nctr.niletakaful.data.remote.ResponseCode;

/** The rules that turn server codes into messages and that the forms check passwords with. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String message(int code, String serverMessage) {
        return ResponseCode.Companion.fromCode(code, serverMessage).localize(context);
    }

    @Test
    public void serverCodesBecomeTheMessagesUsersSee() {
        // 299 still maps to the OK object, so success covers codes up to 299. assertSame works
        // because OK is a single instance.
        assertSame(ResponseCode.OK.INSTANCE, ResponseCode.Companion.fromCode(299, ""));
        // A known code shows its fixed text and drops the server's message.
        assertEquals("Wrong user name or password", message(601, "ignored"));
        assertEquals("This user does not exist", message(603, ""));
        assertEquals("The current password is not correct", message(605, ""));
        assertEquals("This e-mail address is already registered", message(629, ""));
        // -99 is the code for a missing connection.
        assertEquals("No internet connection", message(-99, ""));
        // 300 is outside the success range: an unknown code shows the server's own message.
        assertEquals("Error: Quota exceeded", message(300, "Quota exceeded"));
        assertEquals("Error: Maintenance", message(777, "Maintenance"));
    }

    @Test
    public void passwordsNeedSixCharacters() {
        // Boundary: five characters are too short and six pass.
        assertSame(PasswordValidation.TOO_SHORT, PasswordValidation.Companion.validate("12345"));
        assertSame(PasswordValidation.OK, PasswordValidation.Companion.validate("123456"));
        assertEquals("The password must be at least 6 characters long",
                PasswordValidation.TOO_SHORT.toReadableMessage(context));
    }
}
