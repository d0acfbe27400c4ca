/*
 * Declares a narrower Retrofit contract over the same backend paths, covering login, account,
 * favorites, review and co-user calls. Each call POSTs a JsonObject body with a JSON content type
 * and decodes a Rest-wrapped reply. Catalogue reads such as getEntities, getSections and
 * getDoctors are declared only on TakafulApi, so a client built from this interface alone cannot
 * make them. Request keys are repeated on the interface and on the nested Companion. They must
 * match each other and TakafulApi's keys, since the server receives only the strings.
 */
package sd.nctr.niletakaful.data.remote;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.Unit;

import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Subscriber;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate;

/**
 * A second service over the same endpoints as TakafulApi. Several calls here declare a response
 * type of Unit where TakafulApi declares User or Review, so Gson parses the same reply into a
 * different type depending on which interface made the call.
 */
public interface TakafulApi2 {

    //Params
    String APP_KEY_VALUE = "YOUR_APP_KEY";
    String API_KEY = "key";


    /**
     * As in TakafulApi, some keys share a value ("password", "name", "id"). Putting two of them
     * into one JsonObject leaves only the last one added.
     */
    String EMAIL = "email";
    String PASSWORD = "password";
    String OLD_PASSWORD = "oldPassword";
    String NEW_PASSWORD = "newPassword";
    String SESSION_ID = "sessionId";
    String USER_NAME = "user_name";
    String CO_USER_NAME = "co_user_name";
    String CO_PASSWORD = "password";

    String NAME = "name";
    String NAME_AR = "name_ar";
    String ENTITY_ID = "entityId";
    String SECTION_ID = "sectionId";

    String IMAGE_URL = "imageUrl";
    String IMAGE = "image";
    String CO_IMAGE_URL = "imageUrl";
    String CO_NAME = "name";
    String CO_NAME_AR = "name_ar";
    String CO_SUBSCRIBER_ID = "subcriberId";
    String CO_ID = "id";

    // review
    String REVIEW_ID = "id";

    //doctor
    String DOCTOR_ID = "doctorId";

    String PLAYER_ID = "player_id";

    /**
     * The interface field and the nested type share the name Companion, and in expressions the
     * field wins. TakafulApi2.Companion.EMAIL therefore reads the constant through this shared
     * instance.
     */
    Companion Companion = TakafulApi2.Companion.$$INSTANCE;


    /**
     * logIn still decodes into Rest<User>, exactly as in TakafulApi, so switching interfaces does
     * not change what the login reply yields.
     */
    @POST("/Takaful/api/logIn")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> logIn(@Body JsonObject body);

    /**
     * logOut, registerEmployee, resetPassword and the write calls below are typed Unit rather than
     * User, so code moved over from TakafulApi must not expect a User payload from them.
     */
    @POST("/Takaful/api/logOut")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> logOut(@Body JsonObject body);

    @POST("/Takaful/api/getUserInfo")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> getUserInfo(@Body JsonObject body);

    @POST("/Takaful/api/registerEmployee")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> registerEmployee(@Body JsonObject body);

    /**
     * changePassword, getUserInfo, getCoUser and resetCoPassword keep User as their payload type
     * here, unlike the Unit-typed writes around them.
     */
    @POST("/Takaful/api/changePassword")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> changePassword(@Body JsonObject body);

    @POST("/Takaful/api/resetPassword")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> resetPassword(@Body JsonObject body);

    @POST("/Takaful/api/uploadImage")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> uploadImage(@Body JsonObject body);

    @POST("/Takaful/api/favorite")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> favorite(@Body JsonObject body);

    @POST("/Takaful/api/unfavorite")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> unfavorite(@Body JsonObject body);


    /**
     * Adding and updating a review still decode a Review, so their reply shape matches TakafulApi
     * even though removeReview below differs.
     */
    @POST("/Takaful/api/addEntityReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Review>> addEntityReview(@Body JsonObject body);

    @POST("/Takaful/api/updateEntityReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Review>> updateEntityReview(@Body JsonObject body);

    /**
     * The review lists use the v2 paths. Removing a review uses the unversioned path and is typed
     * Unit.
     */
    @POST("/Takaful/api/v2/getEntityReviews")
    @Headers("Content-Type: application/json")
    Call<Rest<ReviewsRate>> getEntityReviews(@Body JsonObject body);

    @POST("/Takaful/api/removeReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> removeReview(@Body JsonObject body);

    /**
     * registerCoEmployee is typed Unit here but User in TakafulApi, so a caller that reads the
     * registered co-user from the reply has to go through TakafulApi.
     */
    @POST("/Takaful/api/registerCoEmployee")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> registerCoEmployee(@Body JsonObject body);

    @POST("/Takaful/api/getCoSubscriber")
    @Headers("Content-Type: application/json")
    Call<Rest<Subscriber>> getCoSubscriber(@Body JsonObject body);

    @POST("/Takaful/api/addCompliant")
    @Headers("Content-Type: application/json")
    Call<Rest<Unit>> addCompliant(@Body JsonObject body);

    @POST("/Takaful/api/v2/getEntitySectionReviews")
    @Headers("Content-Type: application/json")
    Call<Rest<ReviewsRate>> getEntitySectionReviews(@Body JsonObject body);


    @POST("/Takaful/api/v2/getDoctorReviews")
    @Headers("Content-Type: application/json")
    Call<Rest<ReviewsRate>> getDoctorReviews(@Body JsonObject body);

    @POST("/Takaful/api/getCoUser")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> getCoUser(@Body JsonObject body);

    @POST("/Takaful/api/resetCoPassword")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> resetCoPassword(@Body JsonObject body);

    // Same request keys, exposed through the companion instance
    final class Companion {
        /**
         * These values must stay equal to the interface constants above and to both key sets in
         * TakafulApi. Nothing links them, so each edit has to be repeated in all four places.
         */
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String OLD_PASSWORD = "oldPassword";
        public static final String NEW_PASSWORD = "newPassword";
        public static final String SESSION_ID = "sessionId";
        public static final String USER_NAME = "user_name";
        public static final String CO_USER_NAME = "co_user_name";
        public static final String CO_PASSWORD = "password";
        public static final String NAME = "name";
        public static final String NAME_AR = "name_ar";
        public static final String ENTITY_ID = "entityId";
        public static final String SECTION_ID = "sectionId";
        public static final String IMAGE_URL = "imageUrl";
        public static final String IMAGE = "image";
        public static final String CO_IMAGE_URL = "imageUrl";
        public static final String CO_NAME = "name";
        public static final String CO_NAME_AR = "name_ar";
        public static final String CO_SUBSCRIBER_ID = "subcriberId";
        public static final String CO_ID = "id";
        public static final String REVIEW_ID = "id";
        public static final String DOCTOR_ID = "doctorId";
        public static final String PLAYER_ID = "player_id";
        public static final String API_KEY = "key";
        public static final String APP_KEY_VALUE = "YOUR_APP_KEY";
        /**
         * This is the only instance, created once when the nested class initializes and exposed
         * through the interface field Companion. The private constructor prevents any other.
         */
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }


}
