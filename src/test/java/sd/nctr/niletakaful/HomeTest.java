/*
 * Robolectric tests of the home screen after logging in through the app's launcher and drawer.
 * Before each test the state is put back to a fresh English install, because TakafulPref's cached
 * user and sort would otherwise carry over from earlier tests. logIn waits both for a sync and for
 * all five seeded places, so every test starts from a fully synced list. Its own find matches
 * TextView text or, for other views, the content description, and it skips hidden subtrees;
 * shownRows reads the first text of each row of whichever lists are visible.
 */
package sd.nctr.niletakaful;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sd.nctr.niletakaful.data.local.TakafulPref;

/** The home screen after a log-in: its lists, the drawer's choices, distances, the sort dialog and logging out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * These are the seeded place names in natural String order. Unordered results are compared
     * against them only after sorting.
     */
    private static final List<String> PLACES =
            List.of("Al Amal Clinic", "Al Dawa Pharmacy", "Al Shifa Clinic", "Blue Nile Hospital", "Nile Hospital");

    /** As on a fresh install in English; the stored user and sort outlive a test in TakafulPref's cache. */
    @Before
    public void loggedOut() {
        TestApp.server();
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("language", "0").commit();
        // The stored user is cleared and the stored sort reset to "11". Without the reset, one
        // test's choice of order would change what the next test sees first.
        TakafulPref.INSTANCE.saveUser(null, TestApp.context());
        TakafulPref.INSTANCE.saveSort(TestApp.context(), "11");
    }

    @Test
    public void homeListsTheSyncedPlacesSectionsAndDoctors() {
        Activity home = logIn();
        assertEquals(PLACES, sorted(shownRows(home)));
        choose(home, "Sections");
        // Duplicate names are kept, so a name listed twice here must show in two separate rows.
        assertEquals(List.of("Dentistry", "Internal Medicine", "Internal Medicine", "Laboratory", "Pediatrics",
                "Pediatrics", "Radiology"), sorted(shownRows(home)));
        choose(home, "Doctors");
        assertEquals(List.of("Dr. Fatima Ali", "Dr. Hassan Osman", "Dr. Mona Salih", "Dr. Omar Ibrahim"),
                sorted(shownRows(home)));
    }

    @Test
    public void drawerCategoriesAndFavouritesFilterThePlaces() {
        Activity home = logIn();
        choose(home, "Hospitals");
        assertEquals(List.of("Blue Nile Hospital", "Nile Hospital"), sorted(shownRows(home)));
        choose(home, "Favourites");
        // With a single favourite no sort is needed, since the order can't vary.
        assertEquals(List.of("Blue Nile Hospital"), shownRows(home));
        choose(home, "All places");
        assertEquals(5, shownRows(home).size());
    }

    @Test
    public void sortDialogReversesTheOrder() {
        Activity home = logIn();
        // Names descending, until the user picks another order.
        List<String> shown = shownRows(home);
        Collections.reverse(shown);
        assertEquals(PLACES, shown);
        click(home.getWindow().getDecorView(), "Sort by");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Distance can't be picked yet, because no location is known until one is set and the list
        // refreshed.
        assertFalse(find(dialog, "Distance").isEnabled()); // no location is known
        click(dialog, "Ascending");
        click(dialog, "Sort");
        assertEquals(PLACES, shownRows(home));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void distancesFromTheLastKnownLocationAreShownAndSortThePlaces() {
        Activity home = logIn();
        // Both the permission and a last known location have to be in place before the refresh,
        // because the distances are computed when the list refreshes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location nearAlAmal = new Location(LocationManager.GPS_PROVIDER);
        nearAlAmal.setLatitude(15.645);
        nearAlAmal.setLongitude(32.478);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, nearAlAmal);
        pullToRefresh(home);
        RecyclerView list = home.findViewById(R.id.entities_recycler_view);
        // Distances appear only once the refresh completes, so the first row's distance view is
        // used as the signal.
        TestApp.runUntil(() -> list.getChildAt(0).findViewById(R.id.distance).isShown());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView distance = list.getChildAt(i).findViewById(R.id.distance);
            String place = firstText(list.getChildAt(i));
            // The location is placed close to Al Amal Clinic, so that row shows meters while every
            // other place shows kilometres.
            assertTrue(place + ": " + distance.getText(), distance.isShown() && distance.getText().toString()
                    .endsWith(place.equals("Al Amal Clinic") ? " meter" : " km"));
        }

        click(home.getWindow().getDecorView(), "Sort by");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "Distance");
        click(dialog, "Ascending");
        click(dialog, "Sort");
        assertEquals("Al Amal Clinic", shownRows(home).get(0));
    }

    @Test
    public void logOutFromTheDrawerOrOnAnEndedSessionEndsOnTheLogInScreen() throws IOException {
        Activity home = logIn();
        choose(home, "Log out");
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertNull(TakafulPref.INSTANCE.getUser(home));

        // Logged in again, the stored session ends when ahmed logs in on another device.
        Activity again = logIn();
        // A second log-in for the same account, sent straight to the test server over HTTP, ends
        // the session the app holds. The app only finds out at its next call, which the pull to
        // refresh makes.
        URL logInUrl = new URL(TestApp.server().getBaseUrl() + "Takaful/api/logIn");
        HttpURLConnection other = (HttpURLConnection) logInUrl.openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("{\"user_name\":\"ahmed\",\"password\":\"ahmed123\"}".getBytes(UTF_8));
        // A 200 response confirms the other log-in went through before the app is asked to
        // refresh.
        assertEquals(200, other.getResponseCode());
        pullToRefresh(again);
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "Your session has ended. Please log in again.") != null);
        click(dialog, "Yes");
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertNull(TakafulPref.INSTANCE.getUser(again));
    }

    /** Opens the app, and logs in as ahmed from the drawer; returns the home it opens once synced. */
    private static Activity logIn() {
        Context context = TestApp.context();
        // The package's launch intent opens the app the same way a launcher tap would, rather than
        // jumping straight to the log-in screen.
        Activity first = TestApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        choose(first, "Log in");
        Activity login = TestApp.launch(TestApp.nextStarted());
        ((TextView) login.findViewById(R.id.input_username)).setText("ahmed");
        ((TextView) login.findViewById(R.id.input_password)).setText("ahmed123");
        login.findViewById(R.id.login).performClick();
        TestApp.runUntil(login::isFinishing);
        Activity home = TestApp.launch(TestApp.nextStarted());
        // A sync alone is not enough to go on, since the list shows all five places only once the
        // rows are laid out.
        TestApp.runUntil(() -> TestApp.syncsRun() > 0 && shownRows(home).size() == 5);
        return home;
    }

    /** Drags the home's list down by a third of its height, as a user pulls to refresh. */
    private static void pullToRefresh(Activity home) {
        View swipe = home.findViewById(R.id.swipe_refresh);
        // The pull starts at the horizontal centre and a quarter of the way down the view.
        float x = swipe.getWidth() / 2f;
        float y = swipe.getHeight() / 4f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The four events are 50 ms apart, and each moves down by a ninth of the height. With
            // a height of 900 the touch goes from 225 to 525, a 300-pixel drag that is a third of
            // the height.
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, action, x, y + i * swipe.getHeight() / 9f, 0);
            swipe.dispatchTouchEvent(event);
            event.recycle();
        }
        TestApp.runUntil(() -> true);
    }

    /** Opens the drawer from the toolbar's up button and taps the row with the given title. */
    private static void choose(Activity home, String title) {
        View root = home.getWindow().getDecorView();
        // "Navigate up" is the up button's content description, and this file's find matches on
        // that for views that are not TextViews.
        click(root, "Navigate up");
        click(home.findViewById(R.id.nav_view), title);
        TestApp.runUntil(() -> true);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        // A missing view fails with the text that was looked for, rather than ending in a
        // NullPointerException.
        if (view == null) fail("nothing shows " + text);
        view.performClick();
        TestApp.runUntil(() -> true);
    }

    private static View find(View view, String text) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) return null;
        if (text.contentEquals(view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription() + "")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text of each row of the list that shows. */
    private static List<String> shownRows(Activity home) {
        List<String> rows = new ArrayList<>();
        // Only the visible lists are read. A RecyclerView's children are only the rows currently
        // laid out, not every item behind it.
        for (int id : new int[] {R.id.entities_recycler_view, R.id.entity_section_recycler_view, R.id.doctors_recycler_view}) {
            RecyclerView list = home.findViewById(id);
            if (!list.isShown()) continue;
            for (int i = 0; i < list.getChildCount(); i++) rows.add(firstText(list.getChildAt(i)));
        }
        return rows;
    }

    private static String firstText(View view) {
        // The search is depth-first and returns the first TextView's text. It returns null when
        // the view holds no TextView at all.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static List<String> sorted(List<String> rows) {
        // The list is sorted in place in natural order and the same list is returned.
        rows.sort(null);
        return rows;
    }
}
