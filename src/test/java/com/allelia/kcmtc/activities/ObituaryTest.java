/*
 * Checks that Obituary syncs records from the StandIn rule's server into its list, applies edits
 * and deletions on a second opening, and opens ObituaryDetail for a tapped row. The second test
 * seeds the database, then stops the server, and expects a toast plus the stored row. listOf waits
 * until the adapter is set, because the list is filled once the fetch completes, not during setup.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.database.Database;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class ObituaryTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView listOf(Obituary screen) {
        RecyclerView list = screen.findViewById(R.id.rview_obituary);
        StandIn.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void syncsUpdatesAndDeletesThenARowOpensTheDetail() {
        // Adds a second record, as raw JSON with del_status "0", beside the one the rule already
        // holds, so the first list shows two names.
        standIn.server.data.getAsJsonArray("obituary").add(JsonParser.parseString("{\"id\": \"2\", \"name\": \"Mariamma Joseph\", "
                + "\"date\": \"20-11-2026\", \"description\": \"<p>Funeral at Kottayam.</p>\", \"image\": \"\", "
                + "\"last_modified\": \"2026-11-21 09:00:00\", \"del_status\": \"0\"}"));
        RecyclerView list = listOf(Robolectric.buildActivity(Obituary.class).setup().get());
        assertEquals(List.of("Mariamma Joseph", "Thomas Chacko"), StandIn.rows(list, R.id.obituary_title));

        // Both records are edited in place with a later last_modified; one gets a new name and the
        // other is flagged deleted, and the second opening must show only the renamed one.
        JsonObject thomas = standIn.record("obituary", "1");
        thomas.addProperty("name", "Thomas Chacko (Kunjootty)");
        thomas.addProperty("last_modified", "2026-12-10 10:00:00");
        JsonObject mariamma = standIn.record("obituary", "2");
        mariamma.addProperty("del_status", "1");
        mariamma.addProperty("last_modified", "2026-12-10 10:00:00");
        Obituary screen = Robolectric.buildActivity(Obituary.class).setup().get();
        list = listOf(screen);
        assertEquals(List.of("Thomas Chacko (Kunjootty)"), StandIn.rows(list, R.id.obituary_title));
        // The second request, at index 1, is expected to carry the last_modified stored from the
        // first sync, not the later stamp just set on the records.
        assertEquals("obituary.php 2026-11-21 09:00:00", standIn.server.requests.get(1));

        list.getChildAt(0).performClick();
        // The intent is taken from the screen's own record of started activities and is passed
        // unchanged to build the detail.
        Intent next = shadowOf(screen).getNextStartedActivity();
        ObituaryDetail detail = Robolectric.buildActivity(ObituaryDetail.class, next).setup().get();
        assertEquals("Thomas Chacko (Kunjootty)", ((TextView) detail.findViewById(R.id.obituary_name)).getText().toString());
        // The detail body is expected as plain text; trim allows for whitespace left around the
        // converted content.
        assertEquals("Thomas Chacko (78), father of Abraham Thomas, was called to eternal rest at Kottayam.",
                ((TextView) detail.findViewById(R.id.obituary_content)).getText().toString().trim());
    }

    @Test
    public void showsTheStoredRowsWithTheServerDown() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_obituary("7", "Stored Name", "01-12-2026", "<p>Kept</p>", "1796100000", "2026-12-01 10:00:00", "");
        db.close();
        // With the server stopped the fetch fails, so the screen is expected to show its
        // no-response toast and still list the stored row.
        standIn.server.stop();

        RecyclerView list = listOf(Robolectric.buildActivity(Obituary.class).setup().get());
        assertEquals("No Response,Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Stored Name"), StandIn.rows(list, R.id.obituary_title));
    }
}
