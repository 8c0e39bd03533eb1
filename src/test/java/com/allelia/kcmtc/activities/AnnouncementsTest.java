/*
 * Tests the Announcements screen against the local sample server, through its list of news titles.
 * One test edits the server's records and reopens the screen: an update and a deletion must show,
 * a row must open MsgDetail, and the second logged request is checked. Another test checks that
 * stored rows still show when the server answers 500 or is stopped. A third checks that the news
 * and obituary tabs list each row once after their views are made again.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.fragment.FragmentAnnouncement;
import com.allelia.kcmtc.fragment.FragmentObituary;
import com.allelia.kcmtc.util.RestManager;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class AnnouncementsTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView listOf(Announcements screen) {
        RecyclerView list = screen.findViewById(R.id.rview_news_events);
        // The adapter appears only after queued main-looper work has run, so listOf idles until it
        // is set; reading rows earlier would find none.
        StandIn.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void syncsUpdatesAndDeletesThenARowOpensTheMessage() {
        RecyclerView list = listOf(Robolectric.buildActivity(Announcements.class).setup().get());
        assertEquals(List.of("Christmas Carol Rounds", "Parish Day"), StandIn.rows(list, R.id.news_title));

        JsonObject parishDay = standIn.record("news_event", "1");
        parishDay.addProperty("title", "Parish Day and Harvest");
        // Both edited records get a later last_modified. del_status 1 on the carols record must
        // drop it from the reopened list, leaving only the renamed record.
        parishDay.addProperty("last_modified", "2026-12-10 10:00:00");
        JsonObject carols = standIn.record("news_event", "2");
        carols.addProperty("del_status", "1");
        carols.addProperty("last_modified", "2026-12-10 10:00:00");
        Announcements screen = Robolectric.buildActivity(Announcements.class).setup().get();
        list = listOf(screen);
        assertEquals(List.of("Parish Day and Harvest"), StandIn.rows(list, R.id.news_title));
        // requests holds one entry per call in order; entry 1 belongs to the second screen and
        // carries 2026-12-01 18:00:00, not the edited records' later time.
        assertEquals("announcement.php 2026-12-01 18:00:00", standIn.server.requests.get(1));

        // The first row must start MsgDetail with the updated title and the record's text.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        MsgDetail detail = Robolectric.buildActivity(MsgDetail.class, next).setup().get();
        assertEquals("Parish Day and Harvest", detail.getSupportActionBar().getTitle());
        assertEquals("The Parish Day is on Friday after the Holy Qurbana.",
                ((TextView) detail.findViewById(R.id.msg_content)).getText().toString().trim());
    }

    @Test
    public void showsTheStoredRowsWhenTheServerAnswersAnErrorOrIsDown() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_news("7", "01-12-2026", "2026", "Stored notice", "2026-12-01 10:00:00", "1796100000", "<p>Kept</p>");
        db.close();
        // RestManager.url is static and used by later requests, so it is saved here and restored
        // before the second part.
        String url = RestManager.url;
        MockWebServer failing = new MockWebServer();
        // The single queued 500 answers the screen's request, and the row inserted above must
        // still be listed.
        failing.enqueue(new MockResponse().setResponseCode(500));
        RestManager.url = failing.url("/").toString();
        assertEquals(List.of("Stored notice"),
                StandIn.rows(listOf(Robolectric.buildActivity(Announcements.class).setup().get()), R.id.news_title));
        RestManager.url = url;
        // With the server stopped, the next request cannot connect; that must raise the
        // no-response toast while the stored row stays listed.
        standIn.server.stop();

        RecyclerView list = listOf(Robolectric.buildActivity(Announcements.class).setup().get());
        assertEquals("No Response,Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Stored notice"), StandIn.rows(list, R.id.news_title));
    }

    @Test
    public void theNewsAndObituaryTabsListEachRowOnceWhenTheirViewsAreMadeAgain() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_news("7", "01-12-2026", "2026", "Stored notice", "2026-12-01 10:00:00", "1796100000", "<p>Kept</p>");
        db.insert_obituary("3", "Mary George", "02-12-2026", "<p>Funeral on Friday</p>", "1796200000", "2026-12-02 10:00:00", "");
        db.close();
        assertEquals(List.of("Stored notice"), StandIn.rows(remade(FragmentAnnouncement.newInstance(1), R.id.rview_news_events), R.id.news_title));
        assertEquals(List.of("Mary George"), StandIn.rows(remade(FragmentObituary.newInstance(2), R.id.rview_obituary), R.id.obituary_title));
    }

    /** The tab's list after its view is destroyed and made again, as paging away and back does. */
    private static RecyclerView remade(Fragment tab, int listId) {
        // AboutChurch only hosts the fragment here; android.R.id.content is the activity's content
        // root.
        FragmentManager fm = Robolectric.buildActivity(AboutChurch.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, tab).commitNow();
        // Detaching and then attaching destroys the fragment's view and makes it again without
        // destroying the fragment. A tab that added its rows again each time would list them
        // twice.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        return tab.getView().findViewById(listId);
    }
}
