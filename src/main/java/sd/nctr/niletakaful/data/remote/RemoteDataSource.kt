/*
 * Wraps a Retrofit API for the app's server. Each public method builds a JSON body in one of three
 * forms: the key alone; a serialized request plus the saved user's name and session id; or those
 * session fields alone. It then enqueues the call with one of three callback adapters. Each
 * adapter maps the reply to an OpResult and runs a persistence step against LocalDataSource or
 * TakafulPref only when the code is OK, before notifying the caller. The API client is built once
 * and cached in the companion object. Session-based calls need a user already saved by login, or
 * the `!!` reads throw.
 */
package sd.nctr.niletakaful.data.remote

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import sd.nctr.niletakaful.MyApplication
import sd.nctr.niletakaful.data.TakafulDataSource
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.Complaint
import sd.nctr.niletakaful.data.model.Review
import sd.nctr.niletakaful.data.model.Subscriber
import sd.nctr.niletakaful.data.model.User
import sd.nctr.niletakaful.data.remote.requests.ChangePasswordRequest
import sd.nctr.niletakaful.data.remote.requests.DoctorReviewsRequest
import sd.nctr.niletakaful.data.remote.requests.EntityReviewsRequest
import sd.nctr.niletakaful.data.remote.requests.EntitySectionReviewsRequest
import sd.nctr.niletakaful.data.remote.requests.FavoriteRequest
import sd.nctr.niletakaful.data.remote.requests.LoginRequest
import sd.nctr.niletakaful.data.remote.requests.RegisterCoEmployeeRequest
import sd.nctr.niletakaful.data.remote.requests.RemoveReviewRequest
import sd.nctr.niletakaful.data.remote.requests.ResetCoPasswordRequest
import sd.nctr.niletakaful.data.remote.requests.ResetPasswordRequest
import sd.nctr.niletakaful.data.remote.requests.SignupRequest
import sd.nctr.niletakaful.data.remote.requests.UploadUserProfilePicRequest
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate
import sd.nctr.niletakaful.util.GlideImageLoader

/**
 * Holds no per-instance state beyond the local data handle, so every instance shares the one
 * cached API client kept in the companion object.
 */
class RemoteDataSource {
    /**
     * The shared LocalDataSource that the persistence lambdas write into, only after a successful
     * response.
     */
    private val localDataSource = LocalDataSource.INSTANCE

    /**
     * Fetches an entity's reviews. A non-empty list is saved as ENTITY reviews, while an empty
     * list deletes every stored review with that entity id. In both cases the entity's rate and
     * rater count are then overwritten with the server's values.
     */
    fun syncReviews(entityId: Int, opResultCallback: TakafulDataSource.OpResultCallback<ReviewsRate>) {
        val request = EntityReviewsRequest(entityId)
        val callback = responseCallback(opResultCallback) { reviewsRate ->
            if (reviewsRate.reviews.isNotEmpty())
                localDataSource.saveReviews(reviewsRate.reviews, Review.ReviewType.ENTITY)
            else localDataSource.database!!.reviewDao.deleteByEntityId(entityId)
            // Runs in both branches, so the rating is updated even when there are no reviews, for
            // example a rate of 0 with 0 raters.
            localDataSource.updateEntityRating(entityId, reviewsRate.rate, reviewsRate.usersRatedNo)
            reviewsRate
        }
        buildApi().getEntityReviews(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * The lambda parameter shadows the argument, so the row inserted locally is the server's
     * returned copy (the first data element), not the review that was passed in.
     */
    fun addReview(review: Review, opResultCallback: TakafulDataSource.OpResultCallback<Review>) {
        val callback = responseCallback(opResultCallback) { review ->
            localDataSource.insertReview(review)
            review
        }
        buildApi().addEntityReview(review.toAuthRequest()).enqueue(callback)
    }

    fun signup(name: String, username: String, email: String, password: String, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        // nameAr is filled with the name argument, since signup takes no separate Arabic name.
        val request = SignupRequest(name, name, username, email, password)
        // No post-processing is passed, so the default lambda runs and nothing is stored locally
        // on success.
        val callback = noDataCallback(opResultCallbackNoData)
        buildApi().registerEmployee(request.toRequest()).enqueue(callback)
    }

    /**
     * On OK the returned user is saved in TakafulPref. toAuthRequest and createSessionRequest
     * later read the user name and session id from that saved user, so this must succeed before
     * any authenticated call.
     */
    fun login(username: String, password: String, playerId: String, opResultCallback: TakafulDataSource.OpResultCallback<User>) {
        // The playerId is sent as the player_id field of the login request.
        val request = LoginRequest(username, password, playerId)
        val callback = responseCallback(opResultCallback) { user ->
            TakafulPref.INSTANCE.saveUser(user, MyApplication.context)
            user
        }
        buildApi().logIn(request.toRequest()).enqueue(callback)
    }

    /**
     * Authenticated with the current saved session; on success the stored user is replaced by the
     * server's copy.
     */
    fun changePassword(oldPassword: String, newPassword: String, opResultCallback: TakafulDataSource.OpResultCallback<User>) {
        val request = ChangePasswordRequest(oldPassword, newPassword)
        val callback = responseCallback(opResultCallback) { user ->
            TakafulPref.INSTANCE.saveUser(user, MyApplication.context)
            user
        }
        buildApi().changePassword(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * The body is built from the stored user's name and session id. A null callback is passed, so
     * the result is reported to no one and nothing is cleared locally here.
     */
    fun logout(username: String, sessionId: String) {
        val request = createSessionRequest()
        val callback = noDataCallback(null)
        buildApi().logOut(request).enqueue(callback)
    }

    /**
     * Needs a saved user, or the `!!` inside the lambda throws. Only the image path is copied from
     * the response onto the stored user, so other stored fields such as the session id are kept.
     */
    fun getUserInfo(opResultCallback: TakafulDataSource.OpResultCallback<User>) {
        val request = createSessionRequest()
        val callback = responseCallback(opResultCallback) { user ->
            val localUser = TakafulPref.INSTANCE.getUser(MyApplication.context)!!
            // Strip leading backslashes from the image path
            localUser.imageUrl = user.imageUrl.dropWhile { it == '\\' }.toString()
            // For example, a returned path of `\\pics\a.png` is stored as `pics\a.png`; only
            // leading backslashes are removed.
            TakafulPref.INSTANCE.saveUser(localUser, MyApplication.context)
            // Preloads using the response user's fullImageUrl, so the image is requested before a
            // screen asks for it.
            GlideImageLoader.with(MyApplication.context)
                  .load(user.fullImageUrl)
                  .preload()
            // The caller receives the stored user with the new image path, not the raw server
            // object.
            localUser
        }
        buildApi().getUserInfo(request).enqueue(callback)
    }

    /**
     * The string is sent as-is in an authenticated request; nothing is updated locally on success.
     */
    fun uploadProfilePic(profilePic: String, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val request = UploadUserProfilePicRequest(profilePic)
        val callback = noDataCallback(opResultCallbackNoData)
        buildApi().uploadImage(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * The complaint object is serialized by Gson and the key and session fields are added to it.
     */
    fun submitComplaint(complaint: Complaint, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val callback = noDataCallback(opResultCallbackNoData)
        buildApi().addCompliant(complaint.toAuthRequest()).enqueue(callback)
    }

    /**
     * Uses toRequest, which adds only the key, so this works when no user is saved.
     */
    fun resetPassword(email: String, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val request = ResetPasswordRequest(email)
        val callback = noDataCallback(opResultCallbackNoData)
        buildApi().resetPassword(request.toRequest()).enqueue(callback)
    }

    /**
     * The local favorites list changes only after the server returns OK. Ids are kept as strings,
     * so entity 7 is stored as "7", and the contains check stops duplicates.
     */
    fun favorite(entityId: Int, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val request = FavoriteRequest(entityId)
        val callback = noDataCallback(opResultCallbackNoData) {
            val favorites = TakafulPref.INSTANCE.getFavorites(MyApplication.context)
            if (!favorites.contains("$entityId")) {
                favorites.add("$entityId")
                TakafulPref.INSTANCE.saveFavorites(favorites, MyApplication.context)
            }
            // noDataCallback ignores this Boolean; the lambda only has to match the postProcess
            // type.
            true
        }
        buildApi().favorite(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * On OK the id is removed from the stored favorites and the list is saved again. Removing an
     * id that is not present leaves the list unchanged, but it is still saved.
     */
    fun unFavorite(entityId: Int, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val request = FavoriteRequest(entityId)
        val callback = noDataCallback(opResultCallbackNoData) {
            TakafulPref.INSTANCE.getFavorites(MyApplication.context)
                  .apply { remove("$entityId") }
                  .also { favs -> TakafulPref.INSTANCE.saveFavorites(favs, MyApplication.context) }
            true
        }
        buildApi().unfavorite(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * Sent as an authenticated request, so the new co-employee is registered under the session of
     * the saved user.
     */
    fun registerCoEmployee(
      selectedSubscriberId: String,
      coEmployeeUserName: String,
      coEmployeeName: String,
      coEmployeePassword: String,
      opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData
                          ) {
        // The co-employee name is sent as both name and name_ar. The image URL is sent as an
        // empty string because this form does not collect one.
        val request = RegisterCoEmployeeRequest(
              selectedSubscriberId,
              coEmployeeUserName,
              coEmployeeName,
              coEmployeeName,
              coEmployeePassword,
              ""
                                               )
        val callback = noDataCallback(opResultCallbackNoData)
        buildApi().registerCoEmployee(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * The whole data list is delivered, not just the first element. The loop copies it into an
     * ArrayList for saveSubscribers, while the caller receives the original list.
     */
    fun getCoSubscribers(opResultCallback: TakafulDataSource.OpResultCallback<List<Subscriber>>) {
        val request = createSessionRequest()
        val callback = listCallback(opResultCallback) { subscribers ->
            val _subscribers = ArrayList<Subscriber>().apply {
                for (subscriber in subscribers) {
                    add(subscriber)
                }
            }
            TakafulPref.INSTANCE.saveSubscribers(_subscribers, MyApplication.context)
            subscribers
        }

        buildApi().getCoSubscriber(request).enqueue(callback)
    }

    /**
     * Every returned user is inserted locally before the caller gets the list.
     */
    fun getCoUsers(opResultCallback: TakafulDataSource.OpResultCallback<List<User>>) {
        val request = createSessionRequest()
        val callback = listCallback(opResultCallback) { users ->
            localDataSource.insertUsers(users)
            users
        }
        buildApi().getCoUser(request).enqueue(callback)
    }

    /**
     * Uses the default identity step, so the returned user is passed to the caller but neither
     * stored nor written over the logged-in user in TakafulPref.
     */
    fun resetCoPassword(id: Int, newPassword: String, opResultCallback: TakafulDataSource.OpResultCallback<User>) {
        val request = ResetCoPasswordRequest(id, newPassword)
        val callback = responseCallback(opResultCallback)
        buildApi().resetCoPassword(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * Same pattern as syncReviews, for a doctor: an empty list deletes that doctor's stored
     * reviews, and the rating is always overwritten.
     */
    fun syncDoctorReviews(doctorId: Int, opResultCallback: TakafulDataSource.OpResultCallback<ReviewsRate>) {
        val request = DoctorReviewsRequest(doctorId)
        val callback = responseCallback(opResultCallback) { reviewsRate ->
            if (reviewsRate.reviews.isNotEmpty())
                localDataSource.saveReviews(reviewsRate.reviews, Review.ReviewType.DOCTOR)
            else localDataSource.database!!.reviewDao.deleteByDoctorId(doctorId)
            localDataSource.updateDoctorRating(doctorId, reviewsRate.rate, reviewsRate.usersRatedNo)
            reviewsRate
        }
        buildApi().getDoctorReviews(request.toAuthRequest()).enqueue(callback)
    }

    fun updateReview(review: Review, opResultCallback: TakafulDataSource.OpResultCallback<Review>) {
        // After the server accepts the update, the stored review is replaced by the server's copy.
        val callback = responseCallback(opResultCallback) { review ->
            localDataSource.updateReview(review)
            review
        }
        // The review is serialized with the session fields added.
        buildApi().updateEntityReview(review.toAuthRequest()).enqueue(callback)
    }

    /**
     * The local row is deleted only after OK, so on any error the stored review stays.
     */
    fun removeReview(reviewId: Int, opResultCallbackNoData: TakafulDataSource.OpResultCallbackNoData) {
        val request = RemoveReviewRequest(reviewId)
        val callback = noDataCallback(opResultCallbackNoData) {
            localDataSource.deleteReviewById(reviewId)
            true
        }
        buildApi().removeReview(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * An empty reply deletes only the reviews matching both the entity id and the section id;
     * other sections of the entity are kept.
     */
    fun syncEntitySectionReviews(entityId: Int, sectionId: Int, opResultCallback: TakafulDataSource.OpResultCallback<ReviewsRate>) {
        val request = EntitySectionReviewsRequest(entityId, sectionId)
        val callback = responseCallback(opResultCallback) { reviewsRate ->
            if (reviewsRate.reviews.isNotEmpty())
                localDataSource.saveReviews(reviewsRate.reviews, Review.ReviewType.ENTITY_SECTION)
            else localDataSource.database!!.reviewDao.deleteByEntityAndSection(entityId, sectionId)
            localDataSource.updateEntitySectionRating(entityId, sectionId, reviewsRate.rate, reviewsRate.usersRatedNo)
            reviewsRate
        }
        buildApi().getEntitySectionReviews(request.toAuthRequest()).enqueue(callback)
    }

    /**
     * A transport failure in onFailure becomes NETWORK_ERROR. postProcess runs before onSuccess,
     * so the caller sees local state already updated. A null callback is allowed and silences both
     * outcomes.
     */
    private fun noDataCallback(opResultCallback: TakafulDataSource.OpResultCallbackNoData?, postProcess: (OpResult) -> Boolean = { true }): Callback<Rest<Unit>> {
        return object : Callback<Rest<Unit>> {
            override fun onFailure(call: Call<Rest<Unit>>, t: Throwable) {
                opResultCallback?.onError(OpResult(ResponseCode.NETWORK_ERROR.INSTANCE))
            }

            override fun onResponse(call: Call<Rest<Unit>>, response: Response<Rest<Unit>>) {
                val opResult = response.parseResponse()
                // Any other code, including codes derived from HTTP error statuses, goes to
                // onError and skips postProcess.
                if (opResult.code == ResponseCode.OK.INSTANCE) {
                    postProcess(opResult)
                    opResultCallback?.onSuccess(opResult)
                } else {
                    opResultCallback?.onError(opResult)
                }
            }
        }
    }

    /**
     * Used for endpoints whose data array is the result itself; persistData gets the full list and
     * its return value is what the caller receives.
     */
    private fun <T> listCallback(opResultCallback: TakafulDataSource.OpResultCallback<List<T>>, persistData: (List<T>) -> List<T>): Callback<Rest<T>> {
        return object : Callback<Rest<T>> {
            override fun onFailure(call: Call<Rest<T>>, t: Throwable) {
                opResultCallback.onError(OpResult(ResponseCode.NETWORK_ERROR.INSTANCE))
            }

            override fun onResponse(call: Call<Rest<T>>, response: Response<Rest<T>>) {
                val opResult = response.parseResponse()
                if (opResult.code == ResponseCode.OK.INSTANCE) {
                    val data = response.body()!!.data
                    val _data = persistData(data)
                    opResultCallback.onSuccess(opResult, _data ?: data)
                } else {
                    opResultCallback.onError(opResult)
                }
            }
        }
    }

    /**
     * The default persistData returns its input, so endpoints without local storage only forward
     * the value.
     */
    private fun <T> responseCallback(opResultCallback: TakafulDataSource.OpResultCallback<T>, persistData: (T) -> T = {
        it
    }): Callback<Rest<T>> {
        return object : Callback<Rest<T>> {
            override fun onFailure(call: Call<Rest<T>>, t: Throwable) {
                opResultCallback.onError(OpResult(ResponseCode.NETWORK_ERROR.INSTANCE))
            }

            override fun onResponse(call: Call<Rest<T>>, response: Response<Rest<T>>) {
                val opResult = response.parseResponse()
                if (opResult.code == ResponseCode.OK.INSTANCE) {
                    // Only the first element of the response data is delivered; Unit when there is none
                    val data = response.body()!!.data.firstOrNull() ?: Unit as T
                    val _data = persistData(data)
                    opResultCallback.onSuccess(opResult, _data ?: data)
                } else {
                    opResultCallback.onError(opResult)
                }
            }
        }
    }

    /**
     * Retrofit gives no body for non-2xx replies, so those codes come from the HTTP status and
     * message through fromCode. A parsed body supplies its own status through toResponseCode.
     */
    private fun <T> Response<Rest<T>>.parseResponse(): OpResult {
        val opCode = body()
              ?.toResponseCode() ?: ResponseCode.Companion.fromCode(code(), message())
        return OpResult(opCode)
    }

    /**
     * Every request body starts with the "key" property.
     */
    private fun createBaseRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * Throws a NullPointerException if no user is saved, for example before login or after the
     * stored user is cleared.
     */
    private fun createSessionRequest(): JsonObject {
        val request = createBaseRequest()
        val user = TakafulPref.INSTANCE.getUser(MyApplication.context)!!
        request.addProperty("user_name", user.userName)
        request.addProperty("sessionId", user.sessionId)
        return request
    }

    /**
     * Converts any object to a Gson JSON tree and adds the key. asJsonObject throws
     * IllegalStateException if the object serializes to a primitive or array rather than a JSON
     * object.
     */
    fun Any.toRequest(): JsonObject {
        val json = JsonParser().parse(Gson().toJson(this))
        val request = json.asJsonObject
        request.addProperty("key", "YOUR_API_KEY")
        return request
    }

    /**
     * Like toRequest but also adds the saved user's name and session id. addProperty replaces any
     * same-named field already produced by serialization. Throws if no user is saved.
     */
    fun Any.toAuthRequest(): JsonObject {
        val json = JsonParser().parse(Gson().toJson(this))
        val request = json.asJsonObject
        val user = TakafulPref.INSTANCE.getUser(MyApplication.context)
        request.addProperty("key", "YOUR_API_KEY")
        request.addProperty("user_name", user!!.userName)
        request.addProperty("sessionId", user.sessionId)
        return request
    }

    /**
     * Builds the client on first use only. The server address is read at that moment, so a
     * different saved address has no effect while the cached instance exists.
     */
    private fun buildApi(): TakafulApi2 {

        if (takafulApi == null) {
            // The logging interceptor is created but not attached to the client
            val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            // Connect, write and read each time out after 60 seconds.
            val client = OkHttpClient.Builder()
                  .connectTimeout(60, TimeUnit.SECONDS)
                  .writeTimeout(60, TimeUnit.SECONDS)
                  .readTimeout(60, TimeUnit.SECONDS)
                  .apply { followSslRedirects(true) }
            val retrofit = Retrofit.Builder()
                  .client(client.build())
                  .addConverterFactory(GsonConverterFactory.create())
                  .baseUrl(TakafulPref.INSTANCE.getServerAddress(MyApplication.context, baseURL))
                  .build()
            takafulApi = retrofit.create(TakafulApi2::class.java)
        }
        return takafulApi!!
    }

    /**
     * The period is in seconds, as addPeriodicSync expects. Passing -1 removes the periodic sync
     * but leaves the automatic-sync flag as it was. Any other value enables automatic sync and
     * registers the period.
     */
    fun scheduleSync(context: Context, period: Long = 86000) {
        val account = addAccount(context)
        // Must be the same authority string used in requestSync, or the two target different sync
        // setups.
        val authorities = "sd.nctr.niletakaful.data.local.TakafulProvider"
        if (period != -1L) {
            ContentResolver.setSyncAutomatically(account, authorities, true)
            ContentResolver.addPeriodicSync(account, authorities, Bundle(), period)
        } else {
            ContentResolver.removePeriodicSync(account, authorities, Bundle())
        }
    }

    fun requestSync() {
        val authorities = "sd.nctr.niletakaful.data.local.TakafulProvider"
        // A null account asks the sync framework to sync every account with this authority.
        // OPERATION_SYNC_ALL is put in the extras for the adapter to read.
        ContentResolver.requestSync(null, authorities, createSyncBundle(SyncAdapter.OPERATION_SYNC_ALL))
    }

    /**
     * MANUAL makes the sync framework ignore the user's auto-sync settings and backoff, and
     * EXPEDITED puts the request at the front of the queue; OPERATION tells SyncAdapter what to
     * run.
     */
    private fun createSyncBundle(operation: Int) = Bundle().apply {
        putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
        putInt(SyncAdapter.OPERATION, operation)
    }

    /**
     * addAccountExplicitly returns false if the account already exists; that result is ignored,
     * and an Account with the same name and type is returned either way.
     */
    fun addAccount(context: Context): Account {
        val account = Account(ACCOUNT, ACCOUNT_TYPE)
        //Get an instance of the Android account manager
        val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        /*
         * Add the account and account type, no password or user data
         */
        accountManager.addAccountExplicitly(account, null, null)
        return account
    }

    /**
     * Companion state is shared by all RemoteDataSource instances, including the cached API
     * client.
     */
    companion object {
        /**
         * The base URL used when no server address is saved in the settings (ip_address). Retrofit
         * requires it to end with "/", and the trailing slash here satisfies that.
         */
        private var baseURL = "$PROTOCOL://$IP:$PORT/"
        /**
         * Null until the first buildApi call and never cleared in this class.
         */
        private var takafulApi: TakafulApi2? = null

        const val IP = "api.example"
        const val PORT = "443"
        const val PROTOCOL = "https"
        private const val ACCOUNT = "NileTakaful"
        private const val ACCOUNT_TYPE = "sd.nctr.niletakaful"

        const val HTTPS_PORT = "443"
        const val HTTP_PORT = "80"
    }
}
