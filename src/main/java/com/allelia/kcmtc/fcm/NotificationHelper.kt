/*
 * Builds and posts app notifications. On Android O and later, the constructor first registers a
 * channel group and the default channel. getNotification fills a compat builder with the title,
 * body, icons, color and expandable text. It then hands the builder to setPendingIntent, which
 * picks the screen to open by the exact title. notify builds the result and posts it through the
 * lazily fetched NotificationManager under the caller's id.
 */
package com.allelia.kcmtc.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.allelia.kcmtc.R
import com.allelia.kcmtc.activities.Announcements
import com.allelia.kcmtc.activities.IMDoothan
import com.allelia.kcmtc.activities.Obituary
import com.allelia.kcmtc.activities.Splash

class NotificationHelper(ctx: Context) : ContextWrapper(ctx) {

    /**
     * Nullable because BitmapFactory.decodeResource returns null when the resource cannot be
     * decoded as a bitmap.
     */
    var largeIcon: Bitmap?

    private val manager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Re-creating a channel or group with an existing id does not duplicate it, so every new
     * helper can safely run this block.
     */
    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val id = PRIMARY_CHANNEL
            val name = "default"
            val groupId = "default"
            val chennelGroup = NotificationChannelGroup(groupId, "DEFAULT")
            manager.createNotificationChannelGroup(chennelGroup)

            val defaultChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            defaultChannel.description = "includes announcement,obituary & publication"
            defaultChannel.group = groupId
            defaultChannel.lightColor = Color.GREEN
            defaultChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            manager.createNotificationChannel(defaultChannel)
        }
        this.largeIcon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
    }

    fun getNotification(title: String, body: String): NotificationCompat.Builder {
        val nb: NotificationCompat.Builder
        // Only the builder constructor differs between branches; on O and later the channel id
        // must match the channel created in init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nb = NotificationCompat.Builder(this.applicationContext, PRIMARY_CHANNEL)
            val top = title
            val bottom = body
            nb.setContentTitle(top)
            nb.setContentText(bottom)
            nb.setSmallIcon(smallIcon)
            nb.setLargeIcon(largeIcon)
            nb.color = ContextCompat.getColor(baseContext, R.color.colorPrimaryDark)
            // Collapsed, the body shows as one line of content text; expanded, BigTextStyle shows
            // the whole body.
            nb.setStyle(NotificationCompat.BigTextStyle().bigText(bottom).setBigContentTitle(top))
            nb.setAutoCancel(true)
            nb.setWhen(System.currentTimeMillis())
        } else {
            nb = NotificationCompat.Builder(this.applicationContext)
            val top = title
            val bottom = body
            nb.setContentTitle(top)
            nb.setContentText(bottom)
            nb.setSmallIcon(smallIcon)
            nb.setLargeIcon(largeIcon)
            nb.color = ContextCompat.getColor(baseContext, R.color.colorPrimaryDark)
            nb.setStyle(NotificationCompat.BigTextStyle().bigText(bottom).setBigContentTitle(top))
            nb.setAutoCancel(true)
            nb.setWhen(System.currentTimeMillis())
        }
        setPendingIntent(title, nb)
        return nb
    }

    fun setPendingIntent(title: String, mBuilder: NotificationCompat.Builder) {
        // Matching is exact and case-sensitive: "Obituary" opens Obituary, but "Announcements" or
        // an empty title falls through to Splash.
        val intent: Intent = when (title) {
            "Publications" -> Intent(this, IMDoothan::class.java).putExtra("from_notification", true)
            "Announcement" -> Intent(this, Announcements::class.java).putExtra("from_notification", true)
            "Obituary" -> Intent(this, Obituary::class.java).putExtra("from_notification", true)
            else -> Intent(this, Splash::class.java).putExtra("from_notification", true)
        }
        // Back navigation from the opened screen follows the manifest parent chain of Splash, with
        // the chosen intent on top.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(Splash::class.java)
        stackBuilder.addNextIntent(intent)
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
        // reused with its extras replaced.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder.setContentIntent(resultPendingIntent)
    }

    fun notify(id: Int, notification: NotificationCompat.Builder) {
        // Posting with an id already on screen replaces that notification; the messaging service
        // passes a random id, so messages normally stay separate.
        manager.notify(id, notification.build())
    }

    private val smallIcon: Int
        get() = R.drawable.noti

    companion object {
        /**
         * Shared by the channel setup in init and the O-and-later builder; the private setter
         * keeps outside code from changing it.
         */
        var PRIMARY_CHANNEL = "default"
            private set
    }
}
