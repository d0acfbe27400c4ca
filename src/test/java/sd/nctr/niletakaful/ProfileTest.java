/*
 * Tests the profile screen reached from the home's drawer. It covers showing the logged-in user,
 * choosing and uploading a picture, adding a co-employee, and changing one's own or a
 * co-employee's password. Before each test, logIn launches the app, opens the log-in screen and
 * submits the credentials. It then launches the home and waits for a first sync. The server keeps
 * its state between tests, so the static ahmedPassword carries a changed password to later tests.
 * The static helpers openFromDrawer, withText and find are also used by other tests.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import sd.nctr.niletakaful.data.local.TakafulPref;

/** The profile: the logged-in user, a new picture, the co-employees and the passwords. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /** The server outlives each test: a test that changes ahmed's password records it here. */
    private static String ahmedPassword = "ahmed123";
    /**
     * The home screen that logInAsAhmed opens before each test.
     */
    private Activity home;

    @Before
    public void logInAsAhmed() {
        // Reads the static field, so tests that run after the password change still log in.
        home = logIn("ahmed", ahmedPassword);
    }

    /** Logs in through the log-in screen, in English, and returns the home screen it opens. */
    static Activity logIn(String user, String password) {
        TestApp.server();
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("language", "0").commit();
        // The launcher activity is launched first and serves as the context for the log-in intent.
        Activity start = TestApp.launch(TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName()));
        return logInAt(TestApp.launch(new Intent(start, LoginActivity.class)), user, password);
    }

    /**
     * Fills the credentials on an open log-in screen, taps log in and waits for that screen to
     * finish. It then launches the activity the screen started and waits until TestApp.syncsRun()
     * reports at least one sync. Because it waits for the screen to finish, it only suits
     * credentials the server accepts.
     */
    static Activity logInAt(Activity login, String user, String password) {
        ((TextView) login.findViewById(R.id.input_username)).setText(user);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestApp.runUntil(login::isFinishing);
        Activity home = TestApp.launch(TestApp.nextStarted());
        TestApp.runUntil(() -> TestApp.syncsRun() > 0);
        return home;
    }

    /** Opens the home's drawer and taps the item, then starts the screen it opens. */
    static Activity openFromDrawer(Activity home, String item) {
        shadowOf(home).clickMenuItem(android.R.id.home);
        // The condition is already true, so this only lets queued work, such as the drawer
        // opening, run before the item is looked up.
        TestApp.runUntil(() -> true);
        // withText only matches shown views, so the item must be visible in the open drawer or
        // this line throws.
        withText(home.getWindow().getDecorView(), item).performClick();
        Activity screen = TestApp.launch(TestApp.nextStarted());
        TestApp.runUntil(() -> true);
        return screen;
    }

    private Activity openProfile() {
        return openFromDrawer(home, "Profile");
    }

    @Test
    public void profileShowsTheUserAndAPictureFromTheGalleryIsUploadedAndShown() throws Exception {
        Activity profile = openProfile();
        assertEquals("Ahmed Mohamed", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals("ahmed@nctr.sd", ((TextView) profile.findViewById(R.id.user_email)).getText().toString());

        // A wide blue photo that the camera took turned: EXIF says it must be turned by 90 degrees.
        File photo = new File(profile.getCacheDir(), "photo.jpg");
        // Worked sizes: 1224 by 400, resized to 612 wide, becomes 612 by 200. The 90-degree EXIF
        // turn then makes it 200 wide and 612 tall, the sizes asserted after upload.
        Bitmap bitmap = Bitmap.createBitmap(1224, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Uri picked = Uri.parse("content://gallery/images/7");
        RoboCursor gallery = new RoboCursor();
        // The picked URI resolves to a cursor whose DATA column holds the photo's file path. That
        // path is what the screen gets from the gallery answer.
        gallery.setColumnNames(List.of(MediaStore.Images.Media.DATA));
        gallery.setResults(new Object[][] {{photo.getPath()}});
        shadowOf(profile.getContentResolver()).setCursor(picked, gallery);

        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.user_profile_pic).performClick();
        // find returns the first ListView in the latest dialog, which is the list of picture
        // sources.
        ListView sources = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("Camera", sources.getAdapter().getItem(0));
        assertEquals("Gallery", sources.getAdapter().getItem(1));
        // Position 1 is the "Gallery" entry checked just above.
        sources.performItemClick(null, 1, 1);
        // The picker was started for a result. Its intent is reused below so each answer matches
        // that request.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery answer with no row is passed over.
        Uri gone = Uri.parse("content://gallery/images/8");
        RoboCursor none = new RoboCursor();
        none.setColumnNames(List.of(MediaStore.Images.Media.DATA));
        none.setResults(new Object[0][]);
        shadowOf(profile.getContentResolver()).setCursor(gone, none);
        // Both answers reply to the same pick intent. The row-less one comes first, and the valid
        // one after it must still be taken up.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        shadowOf(profile).clickMenuItem(R.id.action_upload);
        TestApp.runUntil(() -> withText(profile.getWindow().getDecorView(), "Your picture was uploaded") != null);
        // The upload stores the server's image path in the saved user.
        String path = TakafulPref.INSTANCE.getUser(profile).getImageUrl();
        assertEquals("/images/p1-1.png", path);
        Bitmap uploaded;
        // The image is read back over HTTP at base URL + "Takaful" + stored path, to check what
        // the server now holds.
        try (InputStream in = new URL(TestApp.server().getBaseUrl() + "Takaful" + path).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        // Resized to 612 wide, then turned upright.
        assertEquals(200, uploaded.getWidth());
        assertEquals(612, uploaded.getHeight());

        // A freshly opened profile loads the picture asynchronously, so the test polls until the
        // blue photo appears.
        Activity again = openProfile();
        ImageView picture = again.findViewById(R.id.user_profile_pic);
        TestApp.runUntil(() -> showsBlue(picture));
    }

    /** Whether the picture shown is the blue photo (the placeholder and the old picture are not). */
    private static boolean showsBlue(ImageView view) {
        // Returns false while the drawable is not a bitmap.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is sampled. Thresholds are used rather than exact blue, because
        // JPEG compression shifts colour values.
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.blue(centre) > 200 && Color.red(centre) < 60;
    }

    @Test
    public void anEmployeeAddsACoEmployeeWhoThenAppearsInTheList() {
        Activity profile = openProfile();
        View root = profile.getWindow().getDecorView();
        // The existing co-employee row shows once the profile's list has loaded.
        TestApp.runUntil(() -> withText(root, "Sara Ahmed") != null);
        // Lets the profile's fetches of co-users and subscribers end before the form is filled.
        TestApp.settle();

        profile.findViewById(R.id.fab_add_co_employee).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.co_subscriber_name)).setSelection(1);
        ((TextView) dialog.findViewById(R.id.co_employee_name)).setText("Ali Ahmed");
        ((TextView) dialog.findViewById(R.id.co_employee_user_name)).setText("ali_a");
        ((TextView) dialog.findViewById(R.id.co_employee_password)).setText("ali123");
        TextView rePassword = dialog.findViewById(R.id.co_employee_re_password);
        rePassword.setText("ali124");
        TestApp.runUntil(() -> true);
        dialog.findViewById(R.id.co_employee_signup).performClick();
        // A mismatch is caught on the form. The error is set at once and the dialog stays open.
        assertEquals("The passwords do not match", rePassword.getError().toString());
        assertTrue(dialog.isShowing());

        rePassword.setText("ali123");
        dialog.findViewById(R.id.co_employee_signup).performClick();
        // After the repeat is corrected, the new name appears and the existing row is still there,
        // so the list grew.
        TestApp.runUntil(() -> withText(root, "Ali Ahmed") != null);
        assertNotNull(withText(root, "Sara Ahmed"));
    }

    @Test
    public void ownPasswordChangesOnlyWithTheRightCurrentOne() {
        Activity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.action_change_password);
        Activity change = TestApp.launch(TestApp.nextStarted());
        ((TextView) change.findViewById(R.id.current_password)).setText("wrong1");
        ((TextView) change.findViewById(R.id.new_password)).setText("ahmed456");
        ((TextView) change.findViewById(R.id.new_password_re)).setText("ahmed456");
        change.findViewById(R.id.submit).performClick();
        View root = change.getWindow().getDecorView();
        // A wrong current password is reported on the change screen, which stays open for a second
        // try.
        TestApp.runUntil(() -> withText(root, "The current password is not correct") != null);

        ((TextView) change.findViewById(R.id.current_password)).setText("ahmed123");
        change.findViewById(R.id.submit).performClick();
        TestApp.runUntil(() -> withText(root, "The password was changed") != null);
        // Set before the log-in below, so later tests' @Before uses the password the server now
        // holds even if that log-in fails.
        ahmedPassword = "ahmed456";
        // logInAt waits for the log-in screen to finish, which happens only if the new password is
        // accepted.
        logIn("ahmed", "ahmed456");
    }

    @Test
    public void anEmployeeSetsACoEmployeesPassword() {
        Activity profile = openProfile();
        View root = profile.getWindow().getDecorView();
        TestApp.runUntil(() -> withText(root, "Sara Ahmed") != null);
        // The name's parent is its row. The settings button is looked up inside that row, so the
        // menu belongs to that co-employee.
        View row = (View) withText(root, "Sara Ahmed").getParent();
        row.findViewById(R.id.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with the change-password item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_change_password));
        Activity change = TestApp.launch(TestApp.nextStarted());
        assertEquals("Sara Ahmed", change.getTitle().toString());
        // For a co-employee, the screen is titled with their name and the current-password field
        // is gone.
        assertEquals(View.GONE, change.findViewById(R.id.current_password_Layout).getVisibility());
        ((TextView) change.findViewById(R.id.new_password)).setText("sara456");
        ((TextView) change.findViewById(R.id.new_password_re)).setText("sara456");
        change.findViewById(R.id.submit).performClick();
        TestApp.runUntil(() -> withText(change.getWindow().getDecorView(), "The password was changed") != null);

        // Sara logs in with it; a co-employee's profile has no co-employee list to add to.
        Activity sarasProfile = openFromDrawer(logIn("sara", "sara456"), "Profile");
        assertEquals("Sara Ahmed", ((TextView) sarasProfile.findViewById(R.id.user_name)).getText().toString());
        // Null here means no shown view carries the "Co-employees" heading.
        assertNull(withText(sarasProfile.getWindow().getDecorView(), "Co-employees"));
        assertEquals(View.GONE, sarasProfile.findViewById(R.id.fab_add_co_employee).getVisibility());
    }

    /** The shown text view with this text, or null. */
    static View withText(View view, String text) {
        // Compares the text as a String. Returns the first match in depth-first order, and skips
        // views that are not shown.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type, or null. */
    static View find(View view, Class<?> type) {
        // The root itself can match. Shown or not does not matter here, unlike withText.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
