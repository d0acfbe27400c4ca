/*
 * Runs the app's server sync as an Android sync adapter. onPerformSync reads an operation code and
 * its arguments from the extras bundle, builds a JSON body, sends it through a Retrofit
 * TakafulApi, and stores results in LocalDataSource or TakafulPref. Most outcomes are then
 * broadcast as a MessageEvent on the default EventBus, carrying the reply's error code and
 * message. executeRequest turns non-200 replies and IO exceptions into Rest objects, so callers
 * inspect one shape of result. The user loaded at the start of each sync is shared state that the
 * request builders read for credentials, and the API client is built lazily and cached.
 */
package sd.nctr.niletakaful.data.remote

import android.accounts.Account
import android.arch.lifecycle.MutableLiveData
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import sd.nctr.niletakaful.UserProfile
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.Category
import sd.nctr.niletakaful.data.model.Complaint
import sd.nctr.niletakaful.data.model.Entity
import sd.nctr.niletakaful.data.model.EntitySection
import sd.nctr.niletakaful.data.model.EntitySectionDoctor
import sd.nctr.niletakaful.data.model.Favorite
import sd.nctr.niletakaful.data.model.Review
import sd.nctr.niletakaful.data.model.Section
import sd.nctr.niletakaful.data.model.Subscriber
import sd.nctr.niletakaful.data.model.User
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate
import sd.nctr.niletakaful.util.GlideImageLoader

/**
 * The framework calls onPerformSync on a background thread owned by AbstractThreadedSyncAdapter,
 * which is why the blocking Retrofit execute calls below can run inline.
 */
class SyncAdapter(context: Context, autoInitialize: Boolean) : AbstractThreadedSyncAdapter(context, autoInitialize) {

    private val mContentResolver: ContentResolver = context.contentResolver
    /**
     * Reloaded from TakafulPref at the start of every onPerformSync and null when nobody is signed
     * in. Every helper that reads it with !! is reached only from operations that run while it is
     * non-null.
     */
    private var user: User? = null
    /**
     * Built on first use by getTakafulApi and then kept for the life of this adapter instance.
     */
    private var takafulApi: TakafulApi? = null

    /**
     * Starting body shared by every request: it holds only the key property. The four operations
     * that may run without a signed-in user build on this alone.
     */
    private fun createBaseRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * Adds the stored user's name and session id to the base body. It requires user to be
     * non-null, which onPerformSync ensures for every operation outside the four in needNoUser.
     */
    private fun createUserRequest(): JsonObject {
        val request = createBaseRequest()
        request.addProperty("user_name", user!!.userName)
        request.addProperty("sessionId", user!!.sessionId)
        return request
    }

    /**
     * An extras Bundle without OPERATION counts as OPERATION_SYNC_ALL and falls to the else branch,
     * which does the full refresh.
     */
    override fun onPerformSync(account: Account, extras: Bundle, authority: String, provider: ContentProviderClient, syncResult: SyncResult) {
        // Initialised first, before any branch below can read from or write to LocalDataSource.
        LocalDataSource.INSTANCE.init(context)
        Log.d(TAG, "onPerformSync: started")
        try {
            // Updates the security provider through Google Play services. If Play services is
            // missing or needs repair, the sync stops here, and isSyncing is never set for this
            // run.
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Two events go out for the same failure, a general one and a Play-services one.
            // "error" stands in when the exception has no localized message.
            EventBus.getDefault().post(MessageEvent(MessageEvent.THE_ALL_EVENT, e.errorCode, e.localizedMessage
                    ?: "error"))
            EventBus.getDefault().post(MessageEvent(MessageEvent.GOOGLE_PLAY_SERVICE_ERROR, e.errorCode, e.localizedMessage
                    ?: "error"))
            return
        } catch (e: GooglePlayServicesRepairableException) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.THE_ALL_EVENT, e.connectionStatusCode, e.localizedMessage
                    ?: "error"))
            EventBus.getDefault().post(MessageEvent(MessageEvent.GOOGLE_PLAY_SERVICE_ERROR, e.connectionStatusCode, e.localizedMessage
                    ?: "error"))
            return
        }

        // postValue rather than setValue, because this runs on the sync thread and not the main
        // thread.
        isSyncing.postValue(true)
        // When OPERATION is missing, the value falls back to OPERATION_SYNC_ALL (-1). That value
        // matches no case, so it lands in the refresh branch.
        val operation = extras.getInt(OPERATION, OPERATION_SYNC_ALL)
        // Only the refresh branch reads this flag; it decides whether SYNC_COMPLETED is posted at
        // the end.
        val force = extras.getBoolean("force", false)
        user = TakafulPref.INSTANCE.getUser(context)
        // When user is null and the operation is not one of these four, the whole when is skipped
        // and no completion event is posted, so listeners hear nothing back for that request.
        val needNoUser = operation == OPERATION_LOGIN || operation == OPERATION_LOGOUT || operation == OPERATION_REGISTER_EMPLOYEE || operation == OPERATION_RESET_PASSWORD
        if (user != null || needNoUser) {
            when (operation) {
                // Every field comes from extras with an empty-string default, so a missing key is
                // sent as an empty value rather than left out. Nothing is stored locally; only the
                // event reports the result.
                OPERATION_REGISTER_EMPLOYEE -> {
                    val request = createBaseRequest()
                    request.addProperty("name", extras.getString("name", ""))
                    request.addProperty("name_ar", extras.getString("name_ar", ""))
                    request.addProperty("user_name", extras.getString("user_name", ""))
                    request.addProperty("password", extras.getString("password", ""))
                    request.addProperty("email", extras.getString("email", ""))
                    request.addProperty("imageUrl", extras.getString("imageUrl", ""))
                    // executeRequest does not throw on timeouts or IO errors, so the event below
                    // is posted on success and on failure alike.
                    val registerEmployee = getTakafulApi().registerEmployee(request)
                    val rest = executeRequest(registerEmployee)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.REGISTER_EMPLOYEE_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                OPERATION_RESET_PASSWORD -> {
                    val request = createBaseRequest()
                    request.addProperty("email", extras.getString("email", ""))

                    val resetPassword = getTakafulApi().resetPassword(request)
                    val rest = executeRequest(resetPassword)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.RESET_PASSWORD_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // saveUser stores the returned user only when the reply is OK, so a failed change
                // leaves the stored user as it was.
                OPERATION_CHANGE_PASSWORD -> {
                    val request = createUserRequest()
                    request.addProperty("oldPassword", extras.getString("oldPassword", ""))
                    request.addProperty("newPassword", extras.getString("newPassword", ""))

                    val changePassword = getTakafulApi().changePassword(request)
                    val rest = executeRequest(changePassword)
                    saveUser(rest)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.CHANGE_PASSWORD_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // The target account id defaults to -1 when absent. This posts the same
                // CHANGE_PASSWORD_COMPLETED event as OPERATION_CHANGE_PASSWORD and stores nothing
                // locally.
                OPERATION_RESET_CO_PASSWORD -> {
                    val request = createUserRequest()
                    request.addProperty("newPassword", extras.getString("newPassword", ""))
                    request.addProperty("id", extras.getInt("id", -1))

                    val resetCoPassword = getTakafulApi().resetCoPassword(request)
                    val rest = executeRequest(resetCoPassword)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.CHANGE_PASSWORD_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // The user name and session id come from extras, not from the stored user, because
                // this operation may run while user is null. Nothing local is cleared here.
                OPERATION_LOGOUT -> {
                    val request = createBaseRequest()
                    request.addProperty("user_name", extras.getString("user_name", ""))
                    request.addProperty("sessionId", extras.getString("sessionId", ""))
                    val logOut = getTakafulApi().logOut(request)
                    val rest = executeRequest(logOut)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.LOGOUT_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // On an OK reply, saveUser writes the returned user to TakafulPref before the
                // event is posted. Listeners reacting to LOGIN_COMPLETED therefore already find
                // the user stored, and the next sync loads it as user.
                OPERATION_LOGIN -> {
                    val request = createBaseRequest()
                    request.addProperty("user_name", extras.getString("user_name", ""))
                    request.addProperty("password", extras.getString("password", ""))
                    request.addProperty("player_id", extras.getString("player_id", ""))
                    val logIn = getTakafulApi().logIn(request)
                    val rest = executeRequest(logIn)
                    saveUser(rest)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.LOGIN_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // Users returned on an OK reply are inserted into LocalDataSource by saveUsers
                // before the completion event is posted.
                OPERATION_REGISTER_CO_EMPLOYEE -> {
                    val request = createUserRequest()
                    request.addProperty("subcriberId", extras.getString("subcriberId", ""))
                    request.addProperty("name", extras.getString("name", ""))
                    request.addProperty("name_ar", extras.getString("name_ar", ""))
                    request.addProperty("co_user_name", extras.getString("co_user_name", ""))
                    request.addProperty("password", extras.getString("password", ""))
                    request.addProperty("imageUrl", extras.getString("imageUrl", ""))

                    val registerCoEmployee = getTakafulApi().registerCoEmployee(request)
                    val rest = executeRequest(registerCoEmployee)
                    saveUsers(rest)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.REGISTER_CO_EMPLOYEE_COMPLETED, rest.errorCode, rest.errorMessage))
                }

                // syncSubscribers posts GET_CO_SUBSCRIBERS_COMPLETED. syncCoEmployeeUsers posts no
                // event, so that event is the only signal this operation gives.
                OPERATION_GET_CO_EMPLOYEE -> {
                    syncSubscribers()
                    syncCoEmployeeUsers()
                }

                // If the server answers that this user already reviewed, the same body is resent
                // as an update. In that case the caller receives UPDATE_ENTITY_REVIEWS_COMPLETED
                // and no ADD_ENTITY_REVIEWS_COMPLETED.
                OPERATION_ADD_REVIEW -> {
                    val body = buildReviewRequest(extras)
                    val restCall = getTakafulApi().addEntityReview(body)
                    val rest = executeRequest(restCall)
                    if (rest.errorCode == Rest.getYouAlreadyReviewedUser()) {
                        sendReviewUpdate(body)
                    } else {
                        // The added review is taken from the first element of the reply data.
                        if (rest.errorCode == Rest.getOk())
                            saveAddedReview(rest)
                        EventBus.getDefault().post(MessageEvent(MessageEvent.ADD_ENTITY_REVIEWS_COMPLETED, rest.errorCode, rest.errorMessage))
                    }
                }
                // Unlike the add path, the review JSON is passed through the Review class and
                // serialized again, so only properties that class maps are sent.
                OPERATION_UPDATE_REVIEW -> {
                    val body = buildUpdateReviewRequest(parseReview(extras))
                    sendReviewUpdate(body)
                }
                OPERATION_ADD_ENTITY_COMPLAINT -> {
                    val request = buildComplaintRequest(extras)
                    val restCall = getTakafulApi().addCompliant(request)
                    val rest = executeRequest(restCall)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.ADD_ENTITY_COMPLAINT_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                OPERATION_GET_DOCTORS -> syncDoctors()


                OPERATION_GET_ENTITY_SECTION_DOCTORS -> syncEntitySectionDoctors()
                // Reviews are written with insertReviews (cache false). The event always carries
                // code 0 and an empty message, whatever the server replied.
                OPERATION_GET_DOCTOR_REVIEWS -> {
                    val doctorId = extras.getInt("doctorId", -1)
                    val body = createUserRequest()
                    body.addProperty("doctorId", doctorId)
                    val restCall = getTakafulApi().getDoctorReviews(body)
                    val rest = executeRequest(restCall)
                    val reviewsRate = saveReviewsRate(rest, false)
                    if (reviewsRate != null) {
                        // Uses the rate and rater count of the last ReviewsRate item in the reply.
                        LocalDataSource.INSTANCE.updateDoctorRating(doctorId, reviewsRate.rate, reviewsRate.usersRatedNo)
                    }
                    EventBus.getDefault().post(MessageEvent(MessageEvent.GET_ENTITY_REVIEWS_COMPLETED, 0, ""))
                }
                // The completion event is posted before the favorites resync, so listeners see
                // UN_FAVORITE_COMPLETED ahead of GET_USER_FAVORITE_COMPLETED. On a failed reply
                // only the first event is posted.
                OPERATION_UN_FAVORITE -> {
                    val request = createUserRequest()
                    val entityId = extras.getInt("entityId", -1)
                    request.addProperty("entityId", entityId)
                    val favoriteCall = getTakafulApi().unfavorite(request)
                    val rest = executeRequest(favoriteCall)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.UN_FAVORITE_COMPLETED, rest.errorCode, rest.errorMessage))
                    if (rest.errorCode == Rest.getOk())
                        syncFavorites()

                }
                // The user is saved only when the reply is OK and its data is not empty; otherwise
                // the stored user is left unchanged.
                OPERATION_GET_USER_INFO -> {
                    var fetchedUser: User? = null
                    val request = createUserRequest()
                    val userInfo = getTakafulApi().getUserInfo(request)
                    val rest = executeRequest(userInfo)
                    if (rest.errorCode == Rest.getOk()) {
                        val list = rest.data
                        fetchedUser = list.firstOrNull()

                        if (fetchedUser != null) {
                            // Strips only leading backslash characters. For example, a backslash
                            // followed by img/a.png becomes img/a.png, while a backslash later in
                            // the path stays.
                            fetchedUser.imageUrl = fetchedUser.imageUrl.dropWhile { it == '\\' }
                            TakafulPref.INSTANCE.saveUser(fetchedUser, context)
                        }
                    }
                    if (fetchedUser != null) {
                        // Runs only when a user was fetched and saved above, asking the image
                        // loader to preload that user's picture.
                        GlideImageLoader.with(context).load(fetchedUser.fullImageUrl).preload()
                    }
                    EventBus.getDefault().post(MessageEvent(MessageEvent.GET_USER_INFO_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                // The image comes from UserProfile.image, not from extras, so it has to be set
                // before this operation is requested.
                OPERATION_UPLOAD_USER_PROFILE_PIC -> {
                    val request = createUserRequest()
                    request.addProperty("image", UserProfile.image)

                    val profileCall = getTakafulApi().uploadImage(request)
                    val rest = executeRequest(profileCall)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.UPLOAD_USER_PROFILE_PIC_COMPLETED, rest.errorCode, rest.errorMessage))
                }
                OPERATION_GET_USER_FAVORITE -> syncFavorites()
                // Follows the same order as unfavorite: the result event comes first, then a
                // favorites resync runs only on an OK reply.
                OPERATION_FAVORITE -> {
                    val request = createUserRequest()
                    request.addProperty("entityId", extras.getInt("entityId", -1))
                    val favoriteCall = getTakafulApi().favorite(request)
                    val rest = executeRequest(favoriteCall)

                    EventBus.getDefault().post(MessageEvent(MessageEvent.FAVORITE_COMPLETED, rest.errorCode, rest.errorMessage))
                    if (rest.errorCode == Rest.getOk())
                        syncFavorites()
                }
                // The local copy is deleted only after the server confirms, so a failed call keeps
                // the review on the device.
                OPERATION_REMOVE_REVIEW -> {
                    val reviewId = extras.getInt("id", -1)
                    val request = createUserRequest()
                    request.addProperty("id", reviewId)
                    val removeReviewCall = getTakafulApi().removeReview(request)
                    val rest = executeRequest(removeReviewCall)
                    if (rest.errorCode == Rest.getOk()) {
                        LocalDataSource.INSTANCE.deleteReviewById(reviewId)
                    }
                    EventBus.getDefault().post(MessageEvent(MessageEvent.REMOVE_ENTITY_REVIEW_COMPLETED, rest.errorCode, rest.errorMessage))

                }
                // Reviews go through insertReviews (cache false), and the section rating is
                // updated from the last ReviewsRate item. The event carries code 0 whatever the
                // reply was.
                OPERATION_GET_ENTITY_SECTION_REVIEWS -> {
                    val request = createUserRequest()
                    val entityId = extras.getInt("entityId", -1)
                    val sectionId = extras.getInt("sectionId", -1)
                    request.addProperty("entityId", entityId)
                    request.addProperty("sectionId", sectionId)
                    val restCall = getTakafulApi().getEntitySectionReviews(request)
                    val rest = executeRequest(restCall)
                    val reviewsRate = saveReviewsRate(rest, false)
                    if (reviewsRate != null) {
                        LocalDataSource.INSTANCE.updateEntitySectionRating(entityId, sectionId, reviewsRate.rate, reviewsRate.usersRatedNo)
                    }
                    EventBus.getDefault().post(MessageEvent(MessageEvent.GET_ENTITY_REVIEWS_COMPLETED, 0, ""))
                }
                // This is the only caller using the default cache true, so reviews go through
                // saveReviews with a null second argument instead of insertReviews.
                OPERATION_GET_ENTITY_REVIEWS -> {
                    val entityId = extras.getInt("entityId", -1)
                    val request = createUserRequest()
                    request.addProperty("entityId", entityId)

                    val restCall = getTakafulApi().getEntityReviews(request)
                    val rest = executeRequest(restCall)
                    val reviewsRate = saveReviewsRate(rest)
                    if (reviewsRate != null) {
                        LocalDataSource.INSTANCE.updateEntityRating(entityId, reviewsRate.rate, reviewsRate.usersRatedNo)
                    }
                    EventBus.getDefault().post(MessageEvent(MessageEvent.GET_ENTITY_REVIEWS_COMPLETED, 0, ""))
                }
                else // refresh
                -> {
                    Log.d(TAG, "onPerformSync: operation default")
                    // Categories gate the rest. If the categories call fails or returns an empty
                    // list, none of the eight syncs below run.
                    if (syncCategories()) {
                        syncEntities()
                        syncFavorites()
                        syncSubscribers()
                        syncCoEmployeeUsers()
                        syncDoctors()
                        syncSections()
                        syncEntitySections()
                        syncEntitySectionDoctors()
                    }
                    // SYNC_COMPLETED is posted only for forced runs, and it is posted even when
                    // the categories call failed.
                    if (force) {
                        EventBus.getDefault().post(MessageEvent(MessageEvent.SYNC_COMPLETED, 0, ""))
                    }
                }
            }

        }
        // Reached after every branch, and also when the when was skipped for lack of a user.
        isSyncing.postValue(false)
    }

    /**
     * Only the last ReviewsRate item is used. If the reply holds two items, the second one's
     * reviews are stored and it is the one returned. A null return means a non-OK or empty reply,
     * and nothing is stored then.
     */
    private fun saveReviewsRate(rest: Rest<*>, cache: Boolean = true): ReviewsRate? {
        val reviewsRate = extractReviewsRates(rest)
        if (!reviewsRate.isEmpty()) {
            if (cache) {
                LocalDataSource.INSTANCE.saveReviews(reviewsRate.last().reviews, null)
            } else {
                LocalDataSource.INSTANCE.insertReviews(reviewsRate.last().reviews)
            }
            return reviewsRate.last()
        }
        return null
    }

    /**
     * Favorites are saved as entity ids turned into strings; for example, ids 5 and 12 become "5"
     * and "12". An OK reply with no items saves an empty list. A failed reply leaves the
     * preferences unchanged, but the event is posted in both cases.
     */
    private fun syncFavorites() {
        val favoriteIds = ArrayList<String>()
        val request = createUserRequest()
        val favoritesCall = getTakafulApi().getUserFavorites(request)
        val rest = executeRequest(favoritesCall)
        if (rest.errorCode == Rest.getOk()) {
            val list = rest.data
            list.forEach { favoriteIds.add(it.entityId.toString()) }
            TakafulPref.INSTANCE.saveFavorites(favoriteIds, context)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.GET_USER_FAVORITE_COMPLETED, rest.errorCode, rest.errorMessage))
    }

    /**
     * Writes co-users through saveUsers and posts no event of its own.
     */
    private fun syncCoEmployeeUsers() {
        val request = createUserRequest()
        val coUserCall = getTakafulApi().getCoUser(request)
        val rest = executeRequest(coUserCall)
        saveUsers(rest)
    }

    /**
     * The subscriber list in TakafulPref is replaced only on an OK reply, while the completion
     * event is posted every time.
     */
    private fun syncSubscribers() {
        val subscribers = ArrayList<Subscriber>()
        val request = createUserRequest()

        val coSubscriberCall = getTakafulApi().getCoSubscriber(request)
        val rest = executeRequest(coSubscriberCall)
        if (rest.errorCode == Rest.getOk()) {
            val list = rest.data
            list.forEach { subscribers.add(it) }
            TakafulPref.INSTANCE.saveSubscribers(subscribers, context)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.GET_CO_SUBSCRIBERS_COMPLETED, rest.errorCode, rest.errorMessage))
    }

    /**
     * Returns true only when the reply is OK and holds at least one category. An empty OK reply
     * inserts nothing, returns false, and so stops the refresh branch.
     */
    private fun syncCategories(): Boolean {
        val request = createUserRequest()
        val restCall = getTakafulApi().getCategories(request)
        val rest = executeRequest(restCall)
        val categories = ArrayList<Category>()
        if (rest.errorCode == Rest.getOk()) {
            val list = rest.data
            list.forEach { categories.add(it) }
            if (categories.size > 0) {
                LocalDataSource.INSTANCE.insertCategories(categories)
            }
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.SYNC_COMPLETED_CATEGORIES, rest.errorCode, rest.errorMessage))
        return categories.size > 0
    }

    /**
     * Trims both field strings on each doctor before inserting; for example, " Cardiology "
     * becomes "Cardiology". The map lambda changes the reply's own objects and returns them.
     */
    private fun syncDoctors() {
        val doctorsRequest = createUserRequest()
        val doctorsCall = getTakafulApi().getDoctors(doctorsRequest)
        val rest = executeRequest(doctorsCall)

        if (rest.errorCode == Rest.getOk()) {
            val doctors = rest.data.map {
                it.field = it.field.trim()
                it.fieldAr = it.fieldAr.trim()
                it
            }
            LocalDataSource.INSTANCE.insertDoctors(doctors)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.GET_DOCTORS_COMPLETED, rest.errorCode, rest.errorMessage))
    }

    /**
     * Inserts only on an OK reply; the completion event is posted whatever the outcome.
     */
    private fun syncEntitySectionDoctors() {
        val request = createUserRequest()

        val restCall = getTakafulApi().getEntitiesSectionsDoctors(request)
        val rest = executeRequest(restCall)
        val entitySectionDoctors = ArrayList<EntitySectionDoctor>()
        if (rest.errorCode == Rest.getOk()) {
            val list = rest.data
            list.forEach { entitySectionDoctors.add(it) }
            LocalDataSource.INSTANCE.insertEntitySectionDoctors(entitySectionDoctors)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.GET_ENTITY_SECTION_DOCTORS_COMPLETED, rest.errorCode, rest.errorMessage))

    }

    /**
     * Entities are inserted only on an OK reply; SYNC_COMPLETED_ENTITIES is posted either way.
     */
    private fun syncEntities() {
        val request = createUserRequest()
        val entitiesCall = getTakafulApi().getEntities(request)
        val entitiesRest = executeRequest(entitiesCall)
        val entities = ArrayList<Entity>()
        if (entitiesRest.errorCode == Rest.getOk()) {
            val list = entitiesRest.data
            list.forEach { entities.add(it) }
            LocalDataSource.INSTANCE.insertEntities(entities)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.SYNC_COMPLETED_ENTITIES, entitiesRest.errorCode, entitiesRest.errorMessage))
    }

    /**
     * Unlike most sync helpers, this posts no event, so callers cannot see whether it failed.
     */
    private fun syncEntitySections() {
        val request = createUserRequest()
        val entitySectionsCall = getTakafulApi().getEntitiesSections(request)
        val entitySectionsRest = executeRequest(entitySectionsCall)
        val entitySections = ArrayList<EntitySection>()
        if (entitySectionsRest.errorCode == Rest.getOk()) {
            val list = entitySectionsRest.data
            list.forEach { entitySections.add(it) }
            LocalDataSource.INSTANCE.insertEntitySections(entitySections)
        }
    }

    /**
     * Posts no event either: sections are inserted only on an OK reply, and otherwise silently
     * skipped.
     */
    private fun syncSections() {
        val request = createUserRequest()
        val sectionsCall = getTakafulApi().getSections(request)
        val sectionsRest = executeRequest(sectionsCall)
        val sections = ArrayList<Section>()
        if (sectionsRest.errorCode == Rest.getOk()) {
            val list = sectionsRest.data
            list.forEach { sections.add(it) }
            LocalDataSource.INSTANCE.insertSections(sections)
        }
    }

    /**
     * Reads the JSON stored under the "review" key and maps it into a Review with Gson.
     */
    private fun parseReview(extras: Bundle): Review {
        val reviewString = extras.getString("review", null)
        return Gson().fromJson(reviewString, Review::class.java)
    }

    /**
     * Turns the Review into a JSON tree and adds the credentials and key. addProperty replaces any
     * existing property of the same name, so these three always carry the current values.
     */
    private fun buildUpdateReviewRequest(review: Review): JsonObject {
        val reviewStr = Gson().toJson(review)
        val element = JsonParser().parse(reviewStr)
        val request = element.asJsonObject
        request.addProperty("user_name", user!!.userName)
        request.addProperty("sessionId", user!!.sessionId)
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * The complaint JSON is passed through the Complaint class before credentials are added, so
     * only properties that class maps reach the server.
     */
    private fun buildComplaintRequest(extras: Bundle): JsonObject {
        val complaintString = extras.getString(COMPLAINT, null)
        val complaint = Gson().fromJson(complaintString, Complaint::class.java)
        val complaintStr = Gson().toJson(complaint)
        val element = JsonParser().parse(complaintStr)
        val request = element.asJsonObject
        request.addProperty("user_name", user!!.userName)
        request.addProperty("sessionId", user!!.sessionId)
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * Unlike buildUpdateReviewRequest, the raw JSON under the review key is passed through
     * untouched, apart from the three added properties.
     */
    private fun buildReviewRequest(extras: Bundle): JsonObject {
        val reviewString = extras.getString(review, null)
        val element = JsonParser().parse(reviewString)
        val request = element.asJsonObject
        request.addProperty("user_name", user!!.userName)
        request.addProperty("sessionId", user!!.sessionId)
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * Shared by OPERATION_UPDATE_REVIEW and by the add path when the server reports an existing
     * review. The local copy is updated only on an OK reply.
     */
    private fun sendReviewUpdate(body: JsonObject) {
        val restCall = getTakafulApi().updateEntityReview(body)
        val rest = executeRequest(restCall)
        if (rest.errorCode == Rest.getOk())
            saveUpdatedReview(rest)
        EventBus.getDefault().post(MessageEvent(MessageEvent.UPDATE_ENTITY_REVIEWS_COMPLETED, rest.errorCode, rest.errorMessage))
    }


    /**
     * Called only after an OK reply, and it inserts just the first returned review.
     */
    private fun saveAddedReview(rest: Rest<*>) {
        val reviews = extractReviews(rest)
        LocalDataSource.INSTANCE.insertReview(reviews[0])
    }

    /**
     * After a successful update, the first returned review replaces the stored one.
     */
    private fun saveUpdatedReview(rest: Rest<*>) {
        val reviews = extractReviews(rest)
        LocalDataSource.INSTANCE.updateReview(reviews[0])
    }

    /**
     * Gives an empty list for a non-OK reply or null data. Each item is cast to Review, so the
     * call producing the reply must carry Review elements.
     */
    private fun extractReviews(rest: Rest<*>): List<Review> {
        val reviews = ArrayList<Review>()
        if (rest.errorCode == Rest.getOk()) {
            if (rest.data != null) {
                for (item in (rest.data as Iterable<*>)) {
                    val review = item as Review
                    reviews.add(review)
                }
            }
        }
        return reviews
    }

    /**
     * Same rules as extractReviews, but each item is cast to ReviewsRate.
     */
    private fun extractReviewsRates(rest: Rest<*>): List<ReviewsRate> {
        val reviewsRate = ArrayList<ReviewsRate>()
        if (rest.errorCode == Rest.getOk()) {
            if (rest.data != null)
                rest.data.forEach { reviewsRate.add(it as ReviewsRate) }
        }
        return reviewsRate
    }

    /**
     * Runs only on an OK reply and calls TakafulPref.saveUser for each returned item, in reply
     * order.
     */
    private fun saveUser(rest: Rest<*>) {
        if (rest.errorCode == Rest.getOk()) {
            for (item in (rest.data as Iterable<*>)) {
                val savedUser = item as User
                TakafulPref.INSTANCE.saveUser(savedUser, context)
            }
        }
    }

    /**
     * On an OK reply, insertUsers is called even when data is null, in which case it gets an empty
     * list. A non-OK reply writes nothing.
     */
    private fun saveUsers(rest: Rest<*>) {
        val coUsers = ArrayList<User>()
        if (rest.errorCode == Rest.getOk()) {
            if (rest.data != null) {
                for (item in (rest.data as Iterable<*>)) {
                    val coUser = item as User
                    coUsers.add(coUser)
                }
            }
            LocalDataSource.INSTANCE.insertUsers(coUsers)
        }
    }

    /**
     * Only HTTP 200 counts as a server reply. Any other status, such as 404, becomes a Rest
     * carrying that status as its error code and empty data. Exceptions other than IOException are
     * not caught and pass to the caller.
     */
    private fun <T> executeRequest(restCall: Call<Rest<T>>): Rest<T> {
        var rest: Rest<T>
        try {
            val response = restCall.execute()
            // A 201 or other 2xx status is also handled by the error branch, because only 200 is
            // accepted here.
            rest = if (response.code() == 200) {
                response.body() as Rest<T>
            } else {
                Rest(response.code(), "Network Error", "تأكد من الشبكة و حاول مرة أخري", emptyList())
            }
        } catch (e: SocketTimeoutException) {
            rest = Rest(Rest.getRequestTimeout(), "Network Error", "تأكد من الشبكة و حاول مرة أخري", emptyList())
        } catch (e: IOException) {
            e.printStackTrace()
            rest = Rest(Rest.getSystemError(), "System Error", "خطأ في النظام", emptyList())
        }

        return rest
    }

    /**
     * The client is built once per adapter instance and reused by every request in later syncs.
     * baseURL is read from the server setting only on the first build, so changing it afterwards
     * has no effect on this instance.
     */
    private fun getTakafulApi(): TakafulApi {
        if (takafulApi == null) {
            val levelLog = HttpLoggingInterceptor()
            levelLog.setLevel(HttpLoggingInterceptor.Level.BODY)

            // Connect, write and read each allow 60 seconds. A timeout in any of them surfaces in
            // executeRequest as SocketTimeoutException.
            val builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .followSslRedirects(true)
            // The stored server address is read with the current baseURL as its default, and the
            // result is written back to the shared companion field, so other adapter instances see
            // it too.
            baseURL = TakafulPref.INSTANCE.getServerAddress(context, baseURL)
            val retrofitBuilder = Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseURL)

            takafulApi = retrofitBuilder.build().create(TakafulApi::class.java)
        }
        return takafulApi!!

    }

    companion object {

        /**
         * Extras key holding the operation code read by onPerformSync.
         */
        const val OPERATION = "operation"
        const val OPERATION_SYNC_ALL = -1
        private val TAG = SyncAdapter::class.java.simpleName
        /**
         * Shared by every SyncAdapter instance: set true once the security-provider step passes
         * and false when dispatch ends.
         */
        private val isSyncing = MutableLiveData<Boolean>()

        const val IP = "service.example"
        const val ROOT = "/Takaful"
        const val ROOT_API = ROOT + "/api"
        const val PROTOCOL = "https"
        const val PORT = "443"
        const val HTTP_PORT = "80"
        const val HTTPS_PORT = "443"

        @JvmField
        var baseURL = "$PROTOCOL://$IP:$PORT/"


        /**
         * Each operation code must stay unique and differ from OPERATION_SYNC_ALL (-1), because
         * when dispatches to the first matching branch, and -1 has to keep falling to the refresh
         * branch.
         */
        const val OPERATION_ADD_REVIEW = 6
        const val OPERATION_UPDATE_REVIEW = 7
        /**
         * Extras key holding the complaint JSON read by buildComplaintRequest.
         */
        const val COMPLAINT = "complaint"
        const val OPERATION_FAVORITE = 8
        const val OPERATION_UN_FAVORITE = 9

        const val OPERATION_GET_USER_FAVORITE = 10
        const val OPERATION_UPLOAD_USER_PROFILE_PIC = 11
        const val OPERATION_GET_USER_INFO = 12
        const val OPERATION_ADD_ENTITY_COMPLAINT = 13
        const val OPERATION_REGISTER_CO_EMPLOYEE = 14
        const val OPERATION_GET_CO_EMPLOYEE = 15
        const val OPERATION_GET_DOCTORS = 16
        const val OPERATION_GET_ENTITY_SECTION_DOCTORS = 17
        const val OPERATION_GET_DOCTOR_REVIEWS = 18
        const val OPERATION_CHANGE_PASSWORD = 19
        const val OPERATION_RESET_PASSWORD = 20
        const val OPERATION_RESET_CO_PASSWORD = 21
        const val OPERATION_REMOVE_REVIEW = 22

        const val OPERATION_GET_ENTITY_SECTION_REVIEWS = 5
        const val OPERATION_GET_ENTITY_REVIEWS = 4
        const val OPERATION_REGISTER_EMPLOYEE = 3
        const val OPERATION_LOGOUT = 2
        const val OPERATION_LOGIN = 1
        /**
         * Extras key holding the review JSON, read by buildReviewRequest through this constant and
         * by parseReview as a literal.
         */
        const val review = "review"

    }

}
