/*
 * Launches the splash activity under Robolectric on a fresh app and checks its start-up work: the
 * bundled SQLite database file appears in the app's database folder, the auto-update service is
 * started, the dashboard is opened and the splash finishes itself.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.allelia.kcmtc.service.AutoUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void copiesDatabaseStartsAutoUpdateAndOpensDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        // Checking that the file is absent first makes the later existence check show that setting
        // up the activity created it.
        assertFalse(app.getDatabasePath("CHURCH.sqlite").exists());

        // setup() drives create, start and resume, so any work done in those callbacks has run by
        // the time it returns.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertTrue(app.getDatabasePath("CHURCH.sqlite").exists());
        assertEquals(AutoUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
