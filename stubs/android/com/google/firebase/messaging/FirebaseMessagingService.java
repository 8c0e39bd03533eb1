/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry reachable
 * here serves. It keeps only the members the app overrides; messages reach it only when a caller
 * (a test) calls onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
