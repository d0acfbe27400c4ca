/*
 * Receives push messages and turns a data payload into a sync request and, optionally, a system
 * notification. onMessageReceived passes any message with a data map to handleDataMessage. It
 * parses the "data" entry as NotificationData JSON, asks RemoteDataSource to sync for the listed
 * change types and pauses. It then shows a notification unless the payload turns it off or
 * notifications are disabled in TakafulPref. showNotification posts one that opens MainActivity,
 * under a counter-based id.
 */
package sd.nctr.niletakaful.notification.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import sd.nctr.niletakaful.MainActivity
import sd.nctr.niletakaful.R
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.DataChanged
import sd.nctr.niletakaful.data.model.NotificationData
import sd.nctr.niletakaful.data.remote.RemoteDataSource

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Held for the service's lifetime, so every message this instance handles syncs through the
     * same data source.
     */
    private val remoteDataSource = RemoteDataSource()

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.d(TAG, "From: " + remoteMessage?.from)
        // Runs for any non-null payload, empty or not
        remoteMessage?.data?.isNotEmpty()?.let {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            handleDataMessage(remoteMessage)
        }
    }

    override fun onNewToken(refreshedToken: String?) {
        Log.d(TAG, "Refreshed token: $refreshedToken")
        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(token: String?) {

    }

    override fun onCreate() {
        super.onCreate()
    }

    private fun handleDataMessage(remoteMessage: RemoteMessage) {

        // The template turns a missing "data" key into the text "null", which Gson parses to a
        // null object. That case skips the sync but still allows a notification.
        val dataStr = "${remoteMessage.data["data"]}"
        val gson = Gson()
        val notificationData = gson.fromJson(dataStr, NotificationData::class.java)

        val url = remoteMessage.data["url"]
        Log.d(TAG, "dataChanged: " + notificationData?.dataChanged?.name)
        if (notificationData != null) {
            // A payload without dataChanged requests no sync and skips the pause.
            notificationData.dataChanged?.let { dataChanged ->
                when (dataChanged) {
                    DataChanged.ALL -> {
                        remoteDataSource.requestSync()
                    }
                    DataChanged.ENTITY_SECTION -> {
                        remoteDataSource.requestSync()
                    }
                    DataChanged.ENTITIES -> {
                        remoteDataSource.requestSync()
                    }
                }
                // Blocks the message-handling thread for 1.5 s after the sync request, delaying
                // the notification by that much.
                Thread.sleep(1_500)
            }
        }

        // Only an explicit false in a parsed payload suppresses the notification.
        if (notificationData == null || notificationData.showNotification) {
            if (TakafulPref.INSTANCE.isNotificationEnabled(applicationContext)) {
                // A data-only message has no notification part: the app's name is the title.
                showNotification(remoteMessage.notification)
            }
        }
        Log.d(TAG, "Message handled with id: ${remoteMessage.messageId}")
        Log.d(TAG, "Short lived task is done.")
    }

    private fun showNotification(notification: RemoteMessage.Notification?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_ONE_SHOT lets this pending intent be sent once. CLEAR_TOP
        // closes activities above an existing MainActivity in its task.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(
                if (notification?.title.isNullOrEmpty()) getString(R.string.app_name)
                else notification?.title
            )
            .setContentText(notification?.body)
            .setColor(resources.getColor(R.color.accent))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values does nothing, so this
            // can run on every notification.
            val channel = NotificationChannel(
                channelId, "Takaful",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Each post takes the next id, e.g. 1 then 2, so a new notification does not replace an
        // earlier one.
        notificationManager.notify(notificationId++ /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        /**
         * Shared by all instances in the process and starts again at 1 when the process restarts.
         */
        private var notificationId = 1
        private val TAG = MyFirebaseMessagingService::class.java.simpleName
    }
}
