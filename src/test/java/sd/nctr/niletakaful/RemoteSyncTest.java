/*
 * Calls RemoteDataSource directly against the test server and checks what lands in TakafulPref and
 * LocalDataSource. It covers a log-in storing the user and session, a full sync run with operation
 * -1, and a review updating an entity's rate. Result turns each asynchronous callback into a
 * blocking get that polls TestApp.runUntil until onSuccess or onError sets outcome. Errors become
 * their localized English message, so a test compares either the data or the text a user would
 * see.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sd.nctr.niletakaful.data.TakafulDataSource;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.local.TakafulPref;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.OpResult;
import sd.nctr.niletakaful.data.remote.RemoteDataSource;
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate;

/** The remote calls and the sync, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSyncTest {
    private final RemoteDataSource remote = new RemoteDataSource();

    /** Waits for one remote call and gives its data, or the message of its error. */
    private static final class Result<T> implements TakafulDataSource.OpResultCallback<T> {
        /**
         * Null until an answer arrives. get only takes a non-null outcome as an answer.
         */
        Object outcome;

        public void onSuccess(OpResult opResult, T data) {
            outcome = data;
        }

        public void onError(OpResult opResult) {
            // Errors go through ResponseCode.localize, the same mapping RulesTest checks.
            outcome = opResult.getCode().localize(TestApp.context());
        }

        Object get() {
            TestApp.runUntil(() -> outcome != null);
            return outcome;
        }
    }

    @Before
    public void startServer() {
        TestApp.server();
    }

    private User login(String user, String password) {
        Result<User> result = new Result<>();
        remote.login(user, password, "", result);
        Object outcome = result.get();
        // An error leaves a message String in outcome, so this returns null for a refused log-in.
        return outcome instanceof User ? (User) outcome : null;
    }

    @Test
    public void logInStoresTheUserWhoseSessionTheNextCallUses() {
        Result<User> wrong = new Result<>();
        remote.login("ahmed", "wrong", "", wrong);
        assertEquals("Wrong user name or password", wrong.get());

        login("ahmed", "ahmed123");
        User stored = TakafulPref.INSTANCE.getUser(TestApp.context());
        assertEquals("ahmed", stored.getUserName());
        // A successful log-in saves the user together with a session id.
        assertNotNull(stored.getSessionId());

        Result<List<User>> coUsers = new Result<>();
        remote.getCoUsers(coUsers);
        coUsers.get();
        // getCoUsers runs on the saved session, and its answer is written into LocalDataSource.
        assertEquals("sara", LocalDataSource.INSTANCE.getUsers().get(0).getUserName());
    }

    @Test
    public void aFullSyncFillsTheStore() {
        login("ahmed", "ahmed123");
        Bundle extras = new Bundle();
        // Operation -1 asks for the full sync, which fills every table checked below.
        extras.putInt("operation", -1);
        TestApp.runSync(extras);

        LocalDataSource store = LocalDataSource.INSTANCE;
        assertEquals(3, store.getCategories().size());
        assertEquals(5, store.getAllEntities().size());
        assertEquals("Nile Hospital", store.getEntity(1).getName());
        assertEquals(2, store.groupSections(1).size());
        assertTrue(TakafulPref.INSTANCE.isFavorite(2, TestApp.context()));
        assertEquals("Sara Ahmed", TakafulPref.INSTANCE.getSubscribers(TestApp.context()).get(0).getName());
    }

    @Test
    public void anAddedReviewChangesTheEntitysRateInTheStore() {
        User user = login("ahmed", "ahmed123");
        Bundle extras = new Bundle();
        extras.putInt("operation", -1);
        TestApp.runSync(extras);
        // Entity 5 has no ratings after the sync, which is the baseline for the asserts at the
        // end.
        assertEquals(0, LocalDataSource.INSTANCE.getEntity(5).getUsersRatedNo());

        Result<Review> added = new Result<>();
        remote.addReview(new Review(0, "Good", 5, -1, -1, Review.ReviewType.ENTITY, "Helpful staff", user.getId(),
                user.getName(), user.getNameAr(), null, System.currentTimeMillis(), 2f, user.getImageUrl()), added);
        assertTrue(added.get() instanceof Review);
        Result<ReviewsRate> rate = new Result<>();
        // syncReviews(5) fetches entity 5's reviews and rate, and its answer updates the stored
        // entity.
        remote.syncReviews(5, rate);
        rate.get();

        // Worked: no earlier ratings plus one review rated 2f gives a rate of 2 from 1 rater.
        assertEquals(2f, LocalDataSource.INSTANCE.getEntity(5).getRate(), 0f);
        assertEquals(1, LocalDataSource.INSTANCE.getEntity(5).getUsersRatedNo());
    }
}
