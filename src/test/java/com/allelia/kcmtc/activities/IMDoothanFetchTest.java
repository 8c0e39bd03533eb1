/*
 * Checks that the IMDoothan screen fills its list from the server held by the StandIn rule, and
 * that a record later flagged with del_status "1" is gone on the next opening. The helper titles
 * builds a fresh activity on each call, waits for the adapter and reads each row's title, so each
 * call makes its own fetch.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class IMDoothanFetchTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static List<String> titles() {
        RecyclerView list = Robolectric.buildActivity(IMDoothan.class).setup().get().findViewById(R.id.rview_imdoothan);
        // The adapter is set only after the fetch completes, so reading rows before this wait
        // would find an empty list.
        StandIn.await(() -> list.getAdapter() != null);
        return StandIn.rows(list, R.id.news_title);
    }

    @Test
    public void fetchesListsAndDeletesByDelStatus() {
        assertEquals(List.of("Doothan November 2026", "Doothan December 2026"), titles());

        // The record is edited in place in the rule's data, so the next fetch returns the change;
        // del_status "1" marks it deleted.
        JsonObject november = standIn.record("immanueldoothan", "1");
        november.addProperty("del_status", "1");
        november.addProperty("last_modified", "2026-12-10 10:00:00");
        assertEquals(List.of("Doothan December 2026"), titles());
        // The second request, at index 1, is expected to carry the timestamp stored from the first
        // sync, not the newer one just set.
        assertEquals("immanueldoothan.php 2026-12-01 08:00:00", standIn.server.requests.get(1));
    }
}
