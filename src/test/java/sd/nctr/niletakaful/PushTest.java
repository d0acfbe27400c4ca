/*
 * Feeds MyFirebaseMessagingService a data message saying the server's data changed. It checks two
 * effects: a sync request counted by Robolectric's content resolver for TestApp.AUTHORITY, and a
 * notification. With default settings, one notification appears, titled with the app name, whose
 * content intent opens MainActivity. When notifications are switched off in Settings, the sync is
 * still requested but no notification appears.
 */
package sd.nctr.niletakaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import sd.nctr.niletakaful.notification.firebase.MyFirebaseMessagingService;

/** A push data message saying the server's data changed. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The system NotificationManager, whose shadow lists the notifications that were posted.
     */
    private final NotificationManager notifications =
            (NotificationManager) TestApp.context().getSystemService(Context.NOTIFICATION_SERVICE);

    private static void receiveDataChanged() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/all");
        // The payload sits in the "data" entry as a JSON string with data_changed and
        // show_notification set. setupService creates the service before onMessageReceived is
        // called.
        bundle.putString("data", "{\"data_changed\":\"1\",\"show_notification\":true}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private static int syncRequests() {
        // Status for a null account, created if absent. syncRequests counts the sync requests made
        // for the authority.
        return ShadowContentResolver.getStatus(null, TestApp.AUTHORITY, true).syncRequests;
    }

    @Test
    public void aDataMessageRequestsASyncAndShowsANotificationThatOpensTheHome() {
        // Comparing with the count from before keeps the check independent of any earlier
        // requests.
        int before = syncRequests();
        receiveDataChanged();
        assertEquals(before + 1, syncRequests());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Nile Takaful", shadowOf(notification).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNotificationWhenNotificationsAreOffInTheSettings() {
        TestApp.server();
        Activity home = TestApp.launch(TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName()));
        // Switches notifications off through the Settings screen opened from the drawer, before
        // the message arrives.
        SettingsTest.tap(ProfileTest.openFromDrawer(home, "Settings"), "Notifications", -1);
        int before = syncRequests();
        receiveDataChanged();
        assertEquals(before + 1, syncRequests());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
