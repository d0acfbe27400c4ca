// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging), which
// can't be had: a plain Service whose message and token hooks do nothing unless overridden.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
