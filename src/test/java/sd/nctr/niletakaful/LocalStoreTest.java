/*
 * Robolectric tests that save models parsed from JSON through the LocalDataSource singleton and
 * read them back through the same calls the screens use. LiveData reads go through valueOf, which
 * observes without a lifecycle and waits until a value arrives. All the tests share one store, so
 * each test picks its own ids or relies on a later list replacing an earlier one.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.lifecycle.LiveData;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.view.DoctorMin;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;
import sd.nctr.niletakaful.viewmodel.EntitiesViewModel;

/** What a sync saves through LocalDataSource comes back the way the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private final LocalDataSource store = LocalDataSource.INSTANCE;
    private final Gson gson = new Gson();

    /**
     * Each JSON string becomes one item, kept in the order given.
     */
    private <T> List<T> parse(Class<T> type, String... json) {
        List<T> list = new ArrayList<>();
        for (String item : json) list.add(gson.fromJson(item, type));
        return list;
    }

    private static Entity entity(int id, String name) {
        // Gson's fromJson(String) reads leniently, which is why unquoted names and single-quoted
        // strings are accepted in the JSON here.
        return new Gson().fromJson("{id:" + id + ",name:'" + name + "',name_ar:'" + name + " ع',latitude:15.5,longitude:32.5,"
                + "rate:3.5,users_rated_no:2,categorie:{id:3,name:'Clinics',name_ar:'عيادات'},parentId:0,"
                + "address:{id:1,city:'Khartoum',city_ar:'الخرطوم',address:'Nile Street',address_ar:'شارع النيل'}}", Entity.class);
    }

    private static <T> T valueOf(LiveData<T> live) {
        Object[] value = new Object[1];
        // observeForever needs no lifecycle owner, and the observer is never removed.
        live.observeForever(v -> value[0] = v);
        TestApp.runUntil(() -> value[0] != null);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void entitiesKeepTheirCategoryAndAddress() {
        store.insertEntities(Arrays.asList(entity(7, "Al Amal")));
        Entity read = store.getEntity(7);
        assertEquals("Al Amal", read.getName());
        assertEquals(3, read.getCategory().getId());
        assertEquals("شارع النيل", read.getAddress().getAddressAr());
        assertEquals(15.5, read.getLatLng().latitude, 0.0);
        // The rater count is stored as 2 and read back as the string "2".
        assertEquals("2", read.getUsersRatedNoStr());
    }

    @Test
    public void aNewListKeepsEachEntitysOwnDistanceInWhateverOrder() {
        Entity near = entity(7, "Al Amal"), far = entity(8, "Nile");
        near.setDistance(100f);
        far.setDistance(900f);
        // Distances are stored first. The plain list that follows comes in the opposite order, and
        // each entity must still keep its own distance, matched by id rather than by position.
        store.insertEntitiesWithDistance(Arrays.asList(near, far));
        store.insertEntities(Arrays.asList(entity(8, "Nile"), entity(7, "Al Amal")));
        for (Entity stored : store.getAllEntities()) {
            assertEquals(stored.getId() == 7 ? 100f : 900f, stored.getDistance(), 0f);
        }
    }

    @Test
    public void sectionsOfAnEntityAreGroupedByType() {
        store.insertSections(new ArrayList<>(parse(Section.class,
                "{id:1,name:'Internal',name_ar:'باطنية',type:{id:1,name:'Medical',name_ar:'طبي'}}",
                "{id:4,name:'Laboratory',name_ar:'مختبر',type:{id:2,name:'Diagnostic',name_ar:'تشخيصي'}}",
                "{id:2,name:'Pediatrics',name_ar:'أطفال',type:{id:1,name:'Medical',name_ar:'طبي'}}")));
        store.insertEntitySections(new ArrayList<>(parse(EntitySection.class,
                "{id:1,entityId:1,sectionId:1}", "{id:2,entityId:1,sectionId:4}", "{id:3,entityId:1,sectionId:2}",
                "{id:4,entityId:2,sectionId:4}")));
        // Entity 1 has sections 1, 4 and 2. Grouped by type, the first group holds the two
        // sections of type 1 and the second holds section 4; entity 2's row plays no part.
        List<ArrayList<Section>> groups = store.groupSections(1);
        assertEquals(2, groups.size());
        assertEquals(Arrays.asList(1, 2), Arrays.asList(groups.get(0).get(0).getId(), groups.get(0).get(1).getId()));
        assertEquals(4, groups.get(1).get(0).getId());
    }

    @Test
    public void doctorSchedulesJoinTheirDoctor() {
        store.insertDoctors(parse(Doctor.class,
                "{id:1,name:'Dr. Hassan',name_ar:'د. حسن',specialty:'Internist',specialty_ar:'باطنية'}"));
        store.insertEntitySectionDoctors(new ArrayList<>(parse(EntitySectionDoctor.class,
                "{id:1,section:1,doctor:1,entity:1,day:'0',startTime:'08:00',endTime:'12:00',shift:'AM'}",
                "{id:2,section:1,doctor:1,entity:2,day:'2',startTime:'16:00',endTime:'20:00',shift:'PM'}")));
        // Both schedules are for section 1 and doctor 1, but only one is for entity 1, so exactly
        // one row comes back, joined with the doctor's name.
        List<DoctorSchedule> schedules = valueOf(store.getDoctorSchedules(1, 1));
        assertEquals(1, schedules.size());
        assertEquals("Dr. Hassan", schedules.get(0).getLocalizedName());
        // The start and end times are joined with " - ".
        assertEquals("08:00 - 12:00", schedules.get(0).getTimeDescription(TestApp.context()));
        // Day '0' maps to the string resource day_0.
        assertEquals(R.string.day_0, schedules.get(0).getDayStringRes());
    }

    @Test
    public void reviewsOfEachTypeAndTheUsersOwn() {
        store.saveReviews(parse(Review.class, "{id:1,type:'1',entityId:1,userId:2,name:'Sara',name_ar:'سارة',rate:4}",
                "{id:2,type:'1',entityId:1,userId:3,name:'Ali',name_ar:'علي',rate:2}"), Review.ReviewType.ENTITY);
        store.saveReviews(parse(Review.class, "{id:3,type:'2',entityId:1,sectionId:2,userId:2,name:'Sara',name_ar:'سارة',rate:3}"),
                Review.ReviewType.ENTITY_SECTION);
        store.saveReviews(parse(Review.class, "{id:4,type:'3',doctorId:1,userId:2,name:'Sara',name_ar:'سارة',rate:5}"),
                Review.ReviewType.DOCTOR);

        assertEquals(2, valueOf(store.getEntityReviews(1)).size());
        assertEquals(3, valueOf(store.getReviewsForPair(1, 2)).get(0).getId());
        assertEquals(4, valueOf(store.getReviewsForDoctor(1)).get(0).getId());
        // Each lookup returns user 2's review of its own kind: the entity review, then the
        // entity-section review, then the doctor review.
        assertEquals(1, store.getReview(2, 1).getId());
        assertEquals(3, store.getEntitySectionReview(2, 1, 2).getId());
        assertEquals(4, store.getReviewOf(2, 1).getId());
        // User 3 has reviewed only the entity, so looking up their doctor review gives null.
        assertNull(store.getReviewOf(3, 1));

        // A new list for the entity replaces its earlier reviews.
        store.saveReviews(parse(Review.class, "{id:5,type:'1',entityId:1,userId:3,name:'Ali',name_ar:'علي',rate:1}"),
                Review.ReviewType.ENTITY);
        // Saving a new entity list removes user 2's entity review, while the doctor review, saved
        // under another type, stays.
        assertNull(store.getReview(2, 1));
        assertEquals(4, store.getReviewOf(2, 1).getId());
    }

    @Test
    public void aViewModelFollowsWritesAndReplacedListsLoseOldRows() {
        EntitiesViewModel model = new EntitiesViewModel(RuntimeEnvironment.getApplication());
        List<List<DoctorMin>> seen = new ArrayList<>();
        // Every emission is recorded, so the test can check the most recent one.
        model.getDoctors().observeForever(seen::add);
        store.insertDoctors(parse(Doctor.class, "{id:1,name:'A',name_ar:'أ',specialty:'x',specialty_ar:'س'}",
                "{id:2,name:'B',name_ar:'ب',specialty:'y',specialty_ar:'ص'}"));
        // The wait is for an emission holding both doctors, since an earlier emission may come
        // before the insert.
        TestApp.runUntil(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2);

        store.insertDoctors(parse(Doctor.class, "{id:3,name:'C',name_ar:'ج',specialty:'z',specialty_ar:'ط'}"));
        // A new doctor list replaces the old one, so the latest emission holds only doctor 3.
        TestApp.runUntil(() -> seen.get(seen.size() - 1).size() == 1);
        assertEquals(3, seen.get(seen.size() - 1).get(0).getId());
    }
}
