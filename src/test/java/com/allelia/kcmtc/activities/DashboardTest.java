/*
 * Tests the Dashboard. Each tile and drawer item must start its screen, with tiles also running a
 * bounce animation and some passing an AboutChurch tab. The flash news must show only the active
 * item from the database. A picture picked from the gallery must become the profile image and
 * still show on a new Dashboard.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.MyBounceInterpolator;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachTileAndDrawerItemOpensItsScreen() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // tile id, screen, AboutChurch tab (-1: none)
        Object[][] tiles = {
                {R.id.parish_directory, ParishDirectory.class, -1},
                {R.id.prayer_meeting, PrayerMeeting.class, -1},
                {R.id.birthday_anniversary, BirthdayAnniversary.class, -1},
                {R.id.committee_members, AboutChurch.class, 2},
                {R.id.contact_us, AboutChurch.class, 0},
                {R.id.news_events, Announcements.class, -1},
                {R.id.achans_message, AchensMessage.class, -1},
                {R.id.lectionary, Lectionary.class, -1},
                {R.id.location, MemberLocation.class, -1}};
        for (Object[] tile : tiles) {
            View view = dashboard.findViewById((int) tile[0]);
            view.performClick();
            // The click sets an animation on the tile, and its interpolator must be
            // MyBounceInterpolator.
            assertTrue(view.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
            // getNextStartedActivity removes the Intent from the queue, so each tile is checked
            // only against the Intent its own click started.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            // getIntExtra returns -1 when no "tab" extra is present, so rows with -1 pass only if
            // the extra is absent or is -1.
            assertEquals((int) tile[2], started.getIntExtra("tab", -1));
        }
        Object[][] items = {
                {R.id.nav_ex_members, ExMembers.class},
                {R.id.nav_publications, IMDoothan.class},
                {R.id.nav_obituary, Obituary.class},
                {R.id.nav_terms, Disclaimer.class}};
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        for (Object[] item : items) {
            // performIdentifierAction runs the item's selection handling as a tap would, without
            // opening the drawer.
            nav.getMenu().performIdentifierAction((int) item[0], 0);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void flashNewsShowsActiveItemOnly() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        // The two items differ only in the third field, "1" and "0"; the assertions below require
        // only the first to be shown.
        db.insert_flashnews("1", "Harvest festival on Sunday", "1", "2024-01-01");
        db.insert_flashnews("2", "Choir practice cancelled", "0", "2024-01-01");
        db.close();

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

        String news = ((TextView) dashboard.findViewById(R.id.flash_news)).getText().toString();
        assertTrue(news.contains("Harvest festival on Sunday"));
        assertFalse(news.contains("Choir practice cancelled"));
    }

    @Test
    public void galleryPictureShowsAsProfileImageAndIsKeptForNextStart() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.upload_profile).performClick();
        // The upload button opens a dialog; clicking its gallery option must start an ACTION_PICK
        // activity for a result.
        PrayerMeetingTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_lyt));
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 100×100 PNG is registered as the stream for the picked content URI, so the
        // activity can decode it when the result arrives.
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB), "png", png);
        shadowOf(dashboard.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // The placeholder is 48 px wide, the picked picture 100 px.
        assertEquals(100, profileWidth(dashboard));
        // A newly built Dashboard must also show the 100 px picture, so the choice has to be kept
        // beyond the first activity and not just set on its view.
        assertEquals(100, profileWidth(Robolectric.buildActivity(Dashboard.class).setup().get()));
    }

    private static int profileWidth(Activity activity) {
        // The cast requires a BitmapDrawable, both for the placeholder and for the picked picture.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.profile_image)).getDrawable()).getBitmap().getWidth();
    }
}
