/*
 * Drives the log-in and sign-up screens under Robolectric against the test server. Each test
 * checks what a screen shows, whether it finishes, what it starts next and which user ends up
 * saved. openLogIn gives every test a fresh log-in screen, in English and with no saved user. The
 * helpers logIn and fill type into the forms and tap submit. hasText searches the shown view tree
 * for an exact text, and the tests poll it with TestApp.runUntil until a server answer is on
 * screen.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sd.nctr.niletakaful.data.local.TakafulPref;

/** Logging in and signing up through their screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity login;

    @Before
    public void openLogIn() {
        // The server is brought up before the screen is launched, because the screen's requests go
        // to it.
        TestApp.server();
        // Language "0" keeps the English messages asserted below. commit, not apply, writes the
        // preference before the screen reads it.
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("language", "0").commit();
        // Clears any user saved by an earlier test, so the assertNull on getUser in the failing
        // log-in test holds.
        TakafulPref.INSTANCE.saveUser(null, TestApp.context());
        login = TestApp.launch(new Intent(TestApp.context(), LoginActivity.class));
    }

    @Test
    public void signedUpUserLogsInAndTheHomeOpens() {
        login.findViewById(R.id.link_signup).performClick();
        // The link only starts an intent. TestApp.launch turns that intent into a running sign-up
        // screen.
        Activity signup = TestApp.launch(TestApp.nextStarted());
        fill(signup, "Huda Kamal", "huda", "huda@example.com", "huda123", "huda123");
        signup.findViewById(R.id.signup).performClick();
        // Sign-up closes only after the server accepts the account, so the test waits for it to
        // finish before reading the toast.
        TestApp.runUntil(signup::isFinishing);
        assertEquals("Your account was created. You can log in now.", ShadowToast.getTextOfLatestToast());

        logIn("huda", "huda123");
        // A successful log-in finishes the screen. The intent it started must be MainActivity, and
        // the saved user must be the one just created.
        TestApp.runUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertEquals("huda", TakafulPref.INSTANCE.getUser(login).getUserName());
    }

    @Test
    public void wrongPasswordOrUnknownUserIsToldOnTheLogInScreen() {
        logIn("ahmed", "wrong1");
        // Both failures are shown on the same still-open screen, so each wait looks for its own
        // message.
        TestApp.runUntil(() -> hasText(login.getWindow().getDecorView(), "Wrong user name or password"));
        logIn("nobody", "nobody1");
        TestApp.runUntil(() -> hasText(login.getWindow().getDecorView(), "This user does not exist"));
        // After two refused attempts, the screen is still open with its form shown, nothing was
        // started and no user was saved.
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login_form).isShown());
        assertNull(TestApp.nextStarted());
        assertNull(TakafulPref.INSTANCE.getUser(login));
    }

    @Test
    public void aForgottenPasswordIsResetByEMail() {
        login.findViewById(R.id.forgot_password).performClick();
        // Tapping forgot-password hides the password label until the reset answer comes back.
        assertFalse(login.findViewById(R.id.password_label).isShown());
        ((TextView) login.findViewById(R.id.input_username)).setText("sara@nctr.sd");
        login.findViewById(R.id.reset_password).performClick();
        TestApp.runUntil(() -> hasText(login.getWindow().getDecorView(), "A new password was sent to your e-mail"));
        assertTrue(login.findViewById(R.id.password_label).isShown());
        // The old password no longer opens the account.
        logIn("sara", "sara123");
        TestApp.runUntil(() -> hasText(login.getWindow().getDecorView(), "Wrong user name or password"));
    }

    @Test
    public void signUpIsRefusedOnTheFormOrByTheServer() {
        Activity signup = TestApp.launch(new Intent(login, SignupActivity.class));
        TextView email = signup.findViewById(R.id.input_email);
        TextView rePassword = signup.findViewById(R.id.input_re_password);
        fill(signup, "Huda Kamal", "huda", "huda@example", "huda123", "huda123");
        signup.findViewById(R.id.signup).performClick();
        // The error is already set right after the click, with no wait, so this check runs on the
        // form itself.
        assertEquals("The e-mail address is not valid", email.getError());

        fill(signup, "Huda Kamal", "huda", "huda@example.com", "huda123", "huda124");
        signup.findViewById(R.id.signup).performClick();
        assertEquals("The passwords do not match", rePassword.getError());

        // The server keeps user names unique.
        fill(signup, "Ahmed Two", "ahmed", "ahmed2@example.com", "ahmed123", "ahmed123");
        signup.findViewById(R.id.signup).performClick();
        // A server refusal is shown as text on the screen, which stays open with its form.
        TestApp.runUntil(() -> hasText(signup.getWindow().getDecorView(), "This user name is already taken"));
        assertFalse(signup.isFinishing());
        assertTrue(signup.findViewById(R.id.signup_form).isShown());
    }

    private void logIn(String user, String password) {
        ((TextView) login.findViewById(R.id.input_username)).setText(user);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /**
     * Values go to the fields by position: name, user name, e-mail, password, repeat. At least
     * five values are needed.
     */
    private static void fill(Activity signup, String... values) {
        int[] ids = {R.id.input_name, R.id.input_username, R.id.input_email, R.id.input_password, R.id.input_re_password};
        for (int i = 0; i < ids.length; i++) ((TextView) signup.findViewById(ids[i])).setText(values[i]);
    }

    private static boolean hasText(View view, String text) {
        // Only shown views count, so a hidden layout holding the same text cannot match.
        // contentEquals compares the view's CharSequence with the String.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        // Depth-first search over the children. A view that is not a ViewGroup ends the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
