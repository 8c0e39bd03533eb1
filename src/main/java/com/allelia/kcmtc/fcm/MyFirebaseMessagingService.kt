package com.allelia.kcmtc.fcm

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allelia.kcmtc.service.AutoUpdate
import com.allelia.kcmtc.util.SharedPrefsUtils
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private var title: String = ""
    private var body: String = ""
    private val TAG = "MyFirebaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("MyFirebaseMessaging", "From: " + remoteMessage.from)
        Log.e("MyFirebaseMessaging", "data: " + remoteMessage.data["message"])

        // A payload with no "title" or "body" leaves it empty, not the previous message's value,
        // since both are fields of the service instance; an empty title opens Splash.
        title = ""
        body = ""
        if (remoteMessage.data["title"] != null)
            title = remoteMessage.data["title"] as String
        if (remoteMessage.data["body"] != null)
            body = remoteMessage.data["body"] as String

        val nh = NotificationHelper(this)
        val nb = nh.getNotification(title, body)
        // A random id keeps each message as its own notification instead of replacing the last
        // one; two messages may still share an id and overwrite each other.
        NotificationHelper(this).notify(Random().nextInt(), nb)

        // The update service starts on every message, whatever the payload.
        val intent = Intent(baseContext, AutoUpdate::class.java)
        startService(intent)
    }

    /**
     * Stores the refreshed FCM registration token.
     */
    override fun onNewToken(token: String) {

        Log.d(TAG, "Refreshed token: $token")

        SharedPrefsUtils.setFcm(applicationContext, token)
    }
}
