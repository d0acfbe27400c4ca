/*
 * Declares the HTTP contract for the backend. Each method maps one POST path under /Takaful/api to
 * a call that sends a Gson JsonObject as its JSON body and decodes the reply into Rest wrapping
 * the named model. Callers build the body using the string constants below as property names, then
 * execute or enqueue the returned Call; each Call object runs only once, so a retry needs a clone.
 * The constants appear twice, on the interface and on the nested Companion. Neither set refers to
 * the other, so they must be kept equal by hand.
 */
package sd.nctr.niletakaful.data.remote;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import sd.nctr.niletakaful.data.model.Category;
import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Favorite;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.Subscriber;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate;

public interface TakafulApi {

    //Params
    String APP_KEY_VALUE = "YOUR_APP_KEY";
    String API_KEY = "key";


    /**
     * Property names for request bodies. Several of them share a value: PASSWORD and CO_PASSWORD
     * are both "password", NAME and CO_NAME are both "name", and CO_ID and REVIEW_ID are both
     * "id". Adding two such keys to one JsonObject keeps only the value added last, because
     * JsonObject replaces an existing member of the same name.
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
     * Like every interface field this is implicitly public static final and points at the single
     * instance held by the nested class. In an expression a field obscures a type of the same
     * name, so TakafulApi.Companion.EMAIL reads EMAIL through this instance, which still yields
     * the static constant.
     */
    Companion Companion = TakafulApi.Companion.$$INSTANCE;


    /**
     * The path starts with "/", so Retrofit resolves it against the host of the base URL and drops
     * any path that the base URL carries. The explicit Content-Type header sends the JsonObject
     * body as JSON.
     */
    @POST("/Takaful/api/logIn")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> logIn(@Body JsonObject body);


    @POST("/Takaful/api/logOut")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> logOut(@Body JsonObject body);

    @POST("/Takaful/api/getUserInfo")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> getUserInfo(@Body JsonObject body);

    @POST("/Takaful/api/registerEmployee")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> registerEmployee(@Body JsonObject body);

    @POST("/Takaful/api/changePassword")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> changePassword(@Body JsonObject body);

    @POST("/Takaful/api/resetPassword")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> resetPassword(@Body JsonObject body);

    @POST("/Takaful/api/uploadImage")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> uploadImage(@Body JsonObject body);

    @POST("/Takaful/api/favorite")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> favorite(@Body JsonObject body);

    @POST("/Takaful/api/unfavorite")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> unfavorite(@Body JsonObject body);

    /**
     * The read calls from here through getEntities are POSTs as well, so any parameters they need
     * travel in the JSON body rather than in the URL.
     */
    @POST("/Takaful/api/getUserFavorites")
    @Headers("Content-Type: application/json")
    Call<Rest<Favorite>> getUserFavorites(@Body JsonObject body);

    @POST("/Takaful/api/getEntitiesSections")
    @Headers("Content-Type: application/json")
    Call<Rest<EntitySection>> getEntitiesSections(@Body JsonObject body);

    @POST("/Takaful/api/getEntitiesSectionsDoctors")
    @Headers("Content-Type: application/json")
    Call<Rest<EntitySectionDoctor>> getEntitiesSectionsDoctors(@Body JsonObject body);

    @POST("/Takaful/api/getSections")
    @Headers("Content-Type: application/json")
    Call<Rest<Section>> getSections(@Body JsonObject body);

    @POST("/Takaful/api/getDoctors")
    @Headers("Content-Type: application/json")
    Call<Rest<Doctor>> getDoctors(@Body JsonObject body);

    @POST("/Takaful/api/getCategories")
    @Headers("Content-Type: application/json")
    Call<Rest<Category>> getCategories(@Body JsonObject body);

    @POST("/Takaful/api/getEntities")
    @Headers("Content-Type: application/json")
    Call<Rest<Entity>> getEntities(@Body JsonObject body);

    /**
     * Adding and updating reviews use unversioned paths, while the review listings below use /v2/
     * paths. Changing one path family does not move the other.
     */
    @POST("/Takaful/api/addEntityReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Review>> addEntityReview(@Body JsonObject body);

    @POST("/Takaful/api/updateEntityReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Review>> updateEntityReview(@Body JsonObject body);

    /**
     * The listings decode into ReviewsRate rather than Review, so their payload shape differs from
     * the one returned by the add and update calls.
     */
    @POST("/Takaful/api/v2/getEntityReviews")
    @Headers("Content-Type: application/json")
    Call<Rest<ReviewsRate>> getEntityReviews(@Body JsonObject body);

    @POST("/Takaful/api/removeReview")
    @Headers("Content-Type: application/json")
    Call<Rest<Review>> removeReview(@Body JsonObject body);

    /**
     * CO_PASSWORD has the same value as PASSWORD, so one body cannot carry separate main and co
     * passwords.
     */
    @POST("/Takaful/api/registerCoEmployee")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> registerCoEmployee(@Body JsonObject body);

    @POST("/Takaful/api/getCoSubscriber")
    @Headers("Content-Type: application/json")
    Call<Rest<Subscriber>> getCoSubscriber(@Body JsonObject body);

    @POST("/Takaful/api/addCompliant")
    @Headers("Content-Type: application/json")
    Call<Rest<User>> addCompliant(@Body JsonObject body);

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
         * Each value repeats the interface constant of the same name. If one is edited without the
         * other, code reading TakafulApi.EMAIL and code reading the Companion will send different
         * keys.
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
         * This is the only instance, because the private constructor below blocks any other. The
         * interface field Companion refers to it.
         */
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }


}
