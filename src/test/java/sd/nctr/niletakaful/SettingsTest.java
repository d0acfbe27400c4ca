/*
 * Robolectric tests that open the settings screen from the drawer and check what each setting
 * does: a language choice restarts at the log-in screen and Arabic text then shows, a sync
 * frequency adds or removes the account's periodic sync, and the crash-report switch toggles
 * Crashlytics collection. Each test works the screen through tap.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.PeriodicSync;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The settings screen: language, sync frequency and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Same name and type as the account TestApp.runSync hands the adapter, so the periodic syncs
     * looked up here are the ones for that account.
     */
    private static final Account ACCOUNT = new Account("NileTakaful", "sd.nctr.niletakaful");

    /** Taps the setting's row; for a list setting, then picks the choice at that index. */
    static void tap(Activity settings, String title, int choice) {
        View row = ProfileTest.withText(settings.getWindow().getDecorView(), title);
        ListView list = (ListView) ProfileTest.find(settings.getWindow().getDecorView(), ListView.class);
        // The click goes through the list rather than the row view, so the list's item-click
        // handling runs with the row's position and id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // With () -> true, runUntil returns after one pass, which is enough for the click's posted
        // work to run and any dialog to open.
        TestApp.runUntil(() -> true);
        // A negative choice means the row has no dialog, as with a switch.
        if (choice >= 0) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        TestApp.runUntil(() -> true);
    }

    @Test
    public void choosingArabicRestartsAtTheLogInAndTheAppShowsArabicNames() {
        Activity home = ProfileTest.logIn("ahmed", "ahmed123");
        assertNotNull(ProfileTest.withText(home.getWindow().getDecorView(), "Nile Hospital"));
        Activity settings = ProfileTest.openFromDrawer(home, "Settings");

        tap(settings, "Language", 1);
        Intent restart = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The assertion requires FLAG_ACTIVITY_CLEAR_TASK, so the earlier screens do not stay
        // under the new log-in.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Robolectric only records the started intent, so it is launched by hand here before
        // logging in again.
        Activity arabicHome = ProfileTest.logInAt(TestApp.launch(restart), "ahmed", "ahmed123");
        // Polls for up to ten seconds and fails with AssertionError if the Arabic name never
        // shows.
        TestApp.runUntil(() -> ProfileTest.withText(arabicHome.getWindow().getDecorView(), "مستشفى النيل") != null);
    }

    @Test
    public void theSyncFrequencySchedulesThePeriodicSync() {
        TestApp.server();
        Activity home = TestApp.launch(TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName()));
        // No frequency is stored yet: the screen still opens.
        Activity settings = ProfileTest.openFromDrawer(home, "Settings");

        // Choice 1 must leave exactly one periodic sync, with a period of 21600 seconds, that is
        // six hours.
        tap(settings, "Sync frequency", 1);
        List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(ACCOUNT, TestApp.AUTHORITY);
        assertEquals(1, syncs.size());
        assertEquals(21600, syncs.get(0).period);

        // Choice 3 must remove the periodic sync altogether.
        tap(settings, "Sync frequency", 3);
        assertTrue(ContentResolver.getPeriodicSyncs(ACCOUNT, TestApp.AUTHORITY).isEmpty());
    }

    @Test
    public void crashReportsFollowTheSwitch() {
        Activity home = TestApp.launch(TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName()));
        Activity settings = ProfileTest.openFromDrawer(home, "Settings");
        // Each tap flips the switch, so the first tap turns collection off; this holds only if
        // collection starts enabled.
        tap(settings, "Send crash reports", -1);
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        tap(settings, "Send crash reports", -1);
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    }
}
