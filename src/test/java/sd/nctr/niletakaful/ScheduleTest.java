/*
 * Walks from a logged-in home into a place's details and a section's schedule, and through the
 * drawer's Doctors list into a doctor's profile, using DetailsTest's helpers for log-in, lookup
 * and clicks. It checks the cells of the schedule grid, the message for a section with no
 * schedule, the doctor's data, sections and rating, and the intents fired by the contact rows.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A section's schedule, opened from the details screen, and a doctor's profile with its contacts, opened from the home's doctors. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Opens the place's details, taps the section, launches the screen that tap started, and
     * checks it is the schedule screen.
     */
    private static Activity openSection(String place, String section) {
        Activity details = DetailsTest.openDetails(DetailsTest.logInToHome(), place);
        DetailsTest.click(DetailsTest.find(details, section));
        Activity schedule = TestApp.launch(TestApp.nextStarted());
        assertTrue(schedule instanceof EntitySectionDoctorsActivity);
        return schedule;
    }

    @Test
    public void aSectionsScheduleGridListsItsDoctorsAndACellOpensTheDoctor() {
        Activity schedule = openSection("Nile Hospital", "Pediatrics");
        ViewGroup grid = schedule.findViewById(R.id.schedule_Grid);
        // Waits for more than the three header cells and for the review text, so the whole screen
        // has loaded.
        TestApp.runUntil(() -> grid.getChildCount() > 3 && DetailsTest.find(schedule, "Long wait") != null);

        List<String> cells = new ArrayList<>();
        // The grid is a flat run of cells row by row. Three header cells come first and then three
        // per doctor, so child 3 is the first doctor's name.
        for (int i = 0; i < grid.getChildCount(); i++) cells.add(((TextView) grid.getChildAt(i)).getText().toString());
        assertEquals(List.of("Doctor", "Day", "Time", "Dr. Fatima Ali", "Monday", "09:00 - 13:00"), cells);
        assertEquals("Pediatrics - Nile Hospital", schedule.getTitle().toString());

        grid.getChildAt(3).performClick();
        Intent doctor = TestApp.nextStarted();
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        // Extra "1" carries the doctor's id, here 2.
        assertEquals(2, doctor.getIntExtra("1", -1));
    }

    @Test
    public void aSectionWithoutScheduleSaysSo() {
        Activity schedule = openSection("Nile Hospital", "Laboratory");
        TestApp.runUntil(() -> DetailsTest.find(schedule, "No schedule available") != null);
    }

    @Test
    public void aDoctorsProfileShowsTheDoctorTheirSectionsAndReviews() {
        MainActivity home = DetailsTest.logInToHome();
        // Opens the drawer so the Doctors item can be found and tapped.
        shadowOf(home).clickMenuItem(android.R.id.home);
        DetailsTest.click(DetailsTest.find(home.findViewById(R.id.nav_view), "Doctors"));
        TestApp.runUntil(() -> DetailsTest.find(home.findViewById(R.id.doctors_recycler_view), "Dr. Hassan Osman") != null);
        DetailsTest.click(DetailsTest.find(home.findViewById(R.id.doctors_recycler_view), "Dr. Hassan Osman"));
        Activity doctor = TestApp.launch(TestApp.nextStarted());
        assertTrue(doctor instanceof DoctorActivity);
        TestApp.runUntil(() -> DetailsTest.find(doctor, "Excellent") != null);

        assertNotNull(DetailsTest.find(doctor.findViewById(R.id.doctor_name), "Dr. Hassan Osman"));
        assertNotNull(DetailsTest.find(doctor.findViewById(R.id.fieldView), "Internist"));
        assertEquals(5.0f, ((RatingBar) doctor.findViewById(R.id.rating)).getRating(), 0.01f);
        // One review counted, matching the single review whose text the test waited for.
        assertNotNull(DetailsTest.find(doctor.findViewById(R.id.num_of_reviews), "1"));
        View sections = doctor.findViewById(R.id.entity_section_List);
        assertNotNull(DetailsTest.find(sections, "Nile Hospital"));
        assertNotNull(DetailsTest.find(sections, "Blue Nile Hospital"));
        assertNotNull(DetailsTest.find(sections, "Internal Medicine"));

        // The contact card: the phone dials, the e-mail opens a mail app, the empty rows are hidden.
        assertFalse(doctor.findViewById(R.id.address).isShown());
        assertFalse(doctor.findViewById(R.id.website).isShown());
        DetailsTest.find(doctor, "0912000001").performClick();
        // The phone row starts an intent with a tel: URI for the number.
        assertEquals("tel:0912000001", TestApp.nextStarted().getDataString());
        DetailsTest.find(doctor, "hassan@nilehospital.sd").performClick();
        // The e-mail tap starts a chooser, and the mail intent inside it is read from
        // EXTRA_INTENT. Its mailto: data's scheme-specific part is the address.
        Intent mail = TestApp.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hassan@nilehospital.sd", mail.getData().getSchemeSpecificPart());
    }
}
