/*
 * Robolectric tests that drive the details screen the way a user would. Each test first logs the
 * seeded employee in, waits for the home list to sync, and then taps a place's row to open its
 * details. Screen work finishes asynchronously, so every check that follows an action waits
 * through TestApp.runUntil. Intents the screens start are taken one at a time from
 * TestApp.nextStarted. The static helpers at the end find views by their exact shown text, climb
 * from a text to its clickable row, and collect views of a type in depth-first order; the ones
 * left package-visible are open to other tests in the package.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The details screen of a place, reached from the home list: contacts, sections, favourite, complaint, reviews, map. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void detailsOfASeededPlaceAreShownAndTheirRowsAct() {
        // Logging in has to come first, because openDetails taps a row on the home list that only
        // shows after the first sync.
        Activity details = openDetails(logInToHome(), "Nile Hospital");

        assertNotNull(find(details, "Nile Hospital"));
        View rate = details.findViewById(R.id.rate);
        // The rate block shows the average as a RatingBar and the review count as text. The count
        // reads "1" here, becomes "2" after a review is added below, and returns to "1" after that
        // review is deleted.
        assertEquals(4.0f, first(rate, RatingBar.class).getRating(), 0.01f);
        assertNotNull(find(rate, "1"));
        assertNotNull(find(details, "Nile Street"));
        // The parent of a section-type heading holds that type's sections, so this checks each
        // section under its own group and not anywhere on the screen.
        View medical = (View) find(details, "Medical").getParent();
        assertNotNull(find(medical, "Internal Medicine"));
        assertNotNull(find(medical, "Pediatrics"));
        assertNotNull(find((View) find(details, "Diagnostic").getParent(), "Laboratory"));
        assertNotNull(find(details, "Good care"));
        // The seeded review's timestamp is formatted with the same pattern the review list uses,
        // so the check does not depend on the test machine's default date format.
        assertNotNull(find(details, date(1700000000000L)));

        details.findViewById(R.id.phone).performClick();
        // nextStarted hands back the intents the screen started, oldest first, so every click here
        // is matched with the intent it produced.
        Intent dial = TestApp.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0183111111", dial.getDataString());
        details.findViewById(R.id.website).performClick();
        assertEquals("http://nilehospital.sd", TestApp.nextStarted().getDataString());
        details.findViewById(R.id.email).performClick();
        // The email row starts a chooser, so the mail intent is read from its EXTRA_INTENT, and
        // the address is the scheme-specific part of that intent's data.
        Intent mail = TestApp.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@nilehospital.sd", mail.getData().getSchemeSpecificPart());

        click(find(details, "Pediatrics"));
        Intent schedule = TestApp.nextStarted();
        assertEquals(EntitySectionDoctorsActivity.class.getName(), schedule.getComponent().getClassName());
        // The -1 defaults make a missing extra fail the check instead of passing quietly as 0.
        assertEquals(1, schedule.getIntExtra("1", -1));
        assertEquals(2, schedule.getIntExtra("2", -1));

        // Opened again with no id, the screen shows the place the schedule screen last named.
        TestApp.launch(schedule);
        // No extras are given, so the screen has to fall back on the place the schedule screen
        // just launched. It loads asynchronously, which is why the next line waits for the review
        // text.
        Activity again = TestApp.launch(new Intent(details, DetailsActivity.class));
        TestApp.runUntil(() -> find(again, "Good care") != null);
        assertNotNull(find(again, "Nile Hospital"));
    }

    @Test
    public void favouriteGoesOnAndOffAndTheHomeFavouritesFollow() {
        ActivityController<MainActivity> home = logIn();
        Activity details = openDetails(home.get(), "Nile Hospital");
        // Pausing and stopping the home mirrors the real lifecycle, so resuming it later can show
        // whether it picks up the favourite change.
        home.pause().stop(); // the details screen covers the home until it is closed
        ImageView fab = details.findViewById(R.id.fab_scrolling);
        // getCreatedFromResId shows which drawable the button currently holds. The border icon
        // means the place is not a favourite, and the filled icon means it is.
        assertEquals(R.drawable.ic_favorite_border, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        // The toggle only finishes once its confirmation message shows, so the icon is checked
        // after that.
        TestApp.runUntil(() -> find(details, "Added to your favourites") != null);
        assertEquals(R.drawable.ic_favorite, shadowOf(fab.getDrawable()).getCreatedFromResId());
        details.finish();
        home.restart().resume();

        showFavourites(home.get());
        View favourites = home.get().findViewById(R.id.entities_recycler_view);
        // This place was already a favourite in the seed data and stays listed while the other one
        // is added and removed.
        assertNotNull(find(favourites, "Blue Nile Hospital"));
        // find matches text exactly, so this tap reaches "Nile Hospital" and not the row whose
        // name merely contains it.
        Activity again = openDetails(home.get(), "Nile Hospital"); // from the favourites list
        home.pause().stop();
        ImageView fabAgain = again.findViewById(R.id.fab_scrolling);
        assertEquals(R.drawable.ic_favorite, shadowOf(fabAgain.getDrawable()).getCreatedFromResId());
        fabAgain.performClick();
        TestApp.runUntil(() -> find(again, "Removed from your favourites") != null);
        assertEquals(R.drawable.ic_favorite_border, shadowOf(fabAgain.getDrawable()).getCreatedFromResId());
        again.finish();
        home.restart().resume();

        // favourites still points at the same home list view, and it now shows the seeded
        // favourite without the removed place.
        assertNull(find(favourites, "Nile Hospital"));
        assertNotNull(find(favourites, "Blue Nile Hospital"));
    }

    @Test
    public void aComplaintIsSentAndAnEmptyOneRefused() {
        Activity details = openDetails(logInToHome(), "Nile Hospital");

        shadowOf(details).clickMenuItem(R.id.action_complaint);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.add_complaint_submit).performClick();
        // Submitting with no content shows an error and leaves the dialog open.
        assertNotNull(find(dialog.getWindow().getDecorView(), "Please write your complaint"));
        assertTrue(dialog.isShowing());

        // The title may stay empty; only the content is asked for.
        ((TextView) dialog.findViewById(R.id.add_complaint_content)).setText("The rooms were not cleaned.");
        dialog.findViewById(R.id.add_complaint_submit).performClick();
        // The dialog closes as soon as the submit is accepted, while the send completes later; its
        // success message is therefore awaited separately.
        assertFalse(dialog.isShowing());
        TestApp.runUntil(() -> find(details, "Your complaint was sent") != null);
    }

    @Test
    public void aReviewIsAddedUpdatedAndDeletedWithTheRateFollowing() {
        Activity details = openDetails(logInToHome(), "Nile Hospital");
        View rate = details.findViewById(R.id.rate);
        // The seeded review's row keeps its settings button hidden, while the user's own review,
        // added below, gets one that deleteReview taps.
        assertFalse(reviewRow(find(details, "Good care")).findViewById(R.id.settings).isShown());

        details.findViewById(R.id.fab_add_review).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) form.findViewById(R.id.title)).setText("Too slow");
        ((TextView) form.findViewById(R.id.content)).setText("Waited three hours.");
        ((RatingBar) form.findViewById(R.id.rating)).setRating(2);
        form.findViewById(R.id.submit_review).performClick();
        TestApp.runUntil(() -> find(details, "Too slow") != null && find(rate, "2") != null);
        // The seeded average of 4 with one review, plus this rating of 2, gives (4 + 2) / 2 = 3.0
        // over 2 reviews.
        assertEquals(3.0f, first(rate, RatingBar.class).getRating(), 0.01f);
        // A new review is dated with the current time, formatted the same way as the list.
        assertNotNull(find(details, date(System.currentTimeMillis())));

        details.findViewById(R.id.fab_add_review).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // A second tap, once the user has already reviewed, asks for confirmation before reopening
        // the form.
        assertNotNull(find(confirm.getWindow().getDecorView(), "You already reviewed this. Do you want to change your review?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button brings back the same form dialog, filled in with the earlier review.
        TestApp.runUntil(form::isShowing);
        assertEquals("Too slow", ((TextView) form.findViewById(R.id.title)).getText().toString());
        ((RatingBar) form.findViewById(R.id.rating)).setRating(5);
        form.findViewById(R.id.submit_review).performClick();
        // Changing the rating from 2 to 5 gives (4 + 5) / 2 = 4.5, and the review count stays at 2
        // because the review is updated rather than added.
        TestApp.runUntil(() -> Math.abs(first(rate, RatingBar.class).getRating() - 4.5f) < 0.01f);
        assertNotNull(find(rate, "2"));

        // Offline the delete is not sent and the list stays shown.
        ConnectivityManager connectivity = details.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline step. A null active
        // network is how the shadow reports no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        deleteReview(details, "Too slow");
        TestApp.runUntil(() -> find(details, "No internet connection") != null);
        assertNotNull(find(details, "Too slow"));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        deleteReview(details, "Too slow");
        TestApp.runUntil(() -> find(details, "Too slow") == null && find(rate, "1") != null);
        // Deleting the added review takes the average back to the seeded 4.0 and the count back to
        // 1.
        assertEquals(4.0f, first(rate, RatingBar.class).getRating(), 0.01f);
    }

    /**
     * Deleting follows the whole user path: the row's settings button, the popup's delete item,
     * then the confirm dialog's positive button.
     */
    private static void deleteReview(Activity details, String title) {
        reviewRow(find(details, title)).findViewById(R.id.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow gives direct access to the popup's item listener, so the delete item is fired
        // through it without drawing the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete_review));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theMapHoldsThePlaceTheDetailsNamedAndShowsMyLocationOncePermitted() {
        Activity details = openDetails(logInToHome(), "Al Amal Clinic");
        // This place has no website, so its website row stays hidden.
        assertFalse(details.findViewById(R.id.website).isShown()); // it has none
        details.findViewById(R.id.map_view).performClick();
        // Tapping the map row only records an intent, and launching that intent here is what
        // actually opens the map screen.
        Activity maps = TestApp.launch(TestApp.nextStarted());
        assertTrue(maps instanceof MapsActivity);
        GoogleMap map = map(maps);

        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Al Amal Clinic", marker.getTitle());
        assertEquals(15.6445, marker.getPosition().latitude, 1e-6);
        // The camera is centred exactly on the place's marker.
        assertEquals(marker.getPosition(), map.getCameraPosition().target);
        assertFalse(map.isMyLocationEnabled());
        // Opening the map asks for fine location, and my-location stays off until that permission
        // is granted.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(maps).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted on the shadow application first, and then the result callback
        // is delivered by hand, just as the system would deliver it once the user answers.
        // My-location turns on only after both steps.
        maps.onRequestPermissionsResult(3, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(map.isMyLocationEnabled());
    }

    private static View reviewRow(View v) {
        while (v.findViewById(R.id.settings) == null) v = (View) v.getParent();
        return v;
    }

    /** A review date as the review list writes it. */
    private static String date(long millis) {
        // The pattern is day/month/year in a fixed locale, and the date it gives follows the
        // default time zone.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(millis));
    }

    private static GoogleMap map(Activity maps) {
        // A one-element array lets the callback store the map, because a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((MapsActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map later, so the test waits here until the callback has run.
        TestApp.runUntil(() -> map[0] != null);
        return map[0];
    }

    static MainActivity logInToHome() {
        return logIn().get();
    }

    /** Logs the seeded employee in through the log-in screen, in English, and waits for the home's first sync. */
    static ActivityController<MainActivity> logIn() {
        // The test server is set up first, so the log-in below has a server to reach.
        TestApp.server();
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("language", "0").commit();
        Activity login = TestApp.launch(new Intent(TestApp.context(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.input_username)).setText("ahmed");
        ((TextView) login.findViewById(R.id.input_password)).setText("ahmed123");
        login.findViewById(R.id.login).performClick();
        // The log-in screen finishes once the log-in succeeds, and only then has it started the
        // home.
        TestApp.runUntil(login::isFinishing);
        // The sync count is recorded before the home is built, so the wait below needs a sync that
        // this home started, not one counted earlier.
        int syncs = TestApp.syncsRun();
        // A controller is returned, not just the activity, so callers can pause, stop and restart
        // the home. setup runs it through create, start and resume.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, TestApp.nextStarted()).setup();
        TestApp.runUntil(() -> TestApp.syncsRun() > syncs);
        // The home has synced only when the seeded place shows on the list.
        TestApp.runUntil(() -> find(home.get(), "Nile Hospital") != null);
        return home;
    }

    /** Taps the place's row on the home list and opens the details screen it starts. */
    static Activity openDetails(MainActivity home, String place) {
        // Tapping the name climbs to the row's click listener, the same way a tap on the row
        // would.
        click(find(home.findViewById(R.id.entities_recycler_view), place));
        Activity details = TestApp.launch(TestApp.nextStarted());
        assertTrue(details instanceof DetailsActivity);
        // The details screen fills in asynchronously, and its own copy of the place name shows
        // that it has loaded.
        TestApp.runUntil(() -> find(details, place) != null);
        return details;
    }

    private static void showFavourites(MainActivity home) {
        // The home menu item opens the drawer, which makes the Favourites row tappable.
        shadowOf(home).clickMenuItem(android.R.id.home);
        click(find(home.findViewById(R.id.nav_view), "Favourites"));
        TestApp.runUntil(() -> true);
    }

    /** Clicks the nearest clickable view holding v, as a tap on it would. */
    static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        List<TextView> all = all(root, TextView.class);
        // Only shown views count, and the match is on the whole text, so "Nile Hospital" does not
        // match "Blue Nile Hospital". When several views match, the first in depth-first order
        // wins.
        for (TextView v : all) if (v.isShown() && text.equals(v.getText().toString())) return v;
        return null;
    }

    static <T extends View> T first(View root, Class<T> type) {
        // This throws IndexOutOfBoundsException when no view of the type exists under root.
        return all(root, type).get(0);
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked before its children, so results come in depth-first pre-order, which
        // is the order first relies on.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
