/*
 * Drives the messaging service directly under Robolectric. One test feeds it a data message for
 * each of four titles and checks the notification it posts, the screen its content intent opens
 * with a from_notification flag, and that it starts the auto-update service; the other checks that
 * a new token is saved in the app's private preferences.
 */
package com.allelia.kcmtc.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allelia.kcmtc.activities.Announcements;
import com.allelia.kcmtc.activities.IMDoothan;
import com.allelia.kcmtc.activities.Obituary;
import com.allelia.kcmtc.activities.Splash;
import com.allelia.kcmtc.service.AutoUpdate;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The shared test application, used to reach the notification manager, the started services
     * and the preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachTitlePostsANotificationOpeningItsScreenAndStartsAutoUpdate() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Three titles map to their own screens; a title outside them, here a greeting, is
        // expected to open the splash screen.
        Map<String, Class<?>> screens = Map.of("Publications", IMDoothan.class,
                "Announcement", Announcements.class, "Obituary", Obituary.class, "Hello", Splash.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            // Clearing notifications before each message leaves only the one this message posts,
            // so index 0 is that notification.
            manager.cancelAll();
            service.onMessageReceived(new RemoteMessage("sender",
                    Map.of("title", screen.getKey(), "body", "News for all")));

            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals(screen.getKey(), notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("News for all", notification.extras.getString(Notification.EXTRA_TEXT));
            // The shadow of the pending intent gives back the intent it was built from, so the
            // target class and extras can be read.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(screen.getValue().getName(), opened.getComponent().getClassName());
            assertTrue(opened.getBooleanExtra("from_notification", false));
            // getNextStartedService consumes one started service per call, so every message must
            // start the service again for this to pass on each loop.
            assertEquals(AutoUpdate.class.getName(),
                    shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void newTokenIsStored() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // A null default makes the check fail if nothing was stored under that key.
        assertEquals("token-1", app.getSharedPreferences("kcmtc_prefs", Context.MODE_PRIVATE).getString("fcm", null));
    }
}
