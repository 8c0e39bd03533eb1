/*
 * Tests that ExMembers lists only the members stored with del status "2", in name order. It also
 * checks that the search box narrows the list regardless of case and restores the full list when
 * cleared.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.database.Database;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExMembersTest {

    static void member(Database db, String id, String name, String delStatus) {
        // Only the id, membership number, name, fifth field (the id again), relation Self, group
        // and the last field, delStatus, vary; every other field is blank or fixed.
        db.Member_Insert(id, "M" + id, name, "", id, "Self", "1", "", "", "", "", "", "", "",
                "1", "Group A", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", delStatus);
    }

    @Test
    public void listsExMembersOnlyAndFiltersThemByName() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        member(db, "1", "Thomas Mathew", "2");
        member(db, "2", "Anna George", "2");
        member(db, "3", "Joseph Varghese", "0");
        member(db, "4", "Mary Thomas", "1");
        db.close();

        // PicassoProvider gives Picasso its context for the row images, and the executor override
        // runs AsyncTask work immediately on the calling thread, so the list is filled during
        // setup.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ExMembers activity = Robolectric.buildActivity(ExMembers.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rview_members);
        assertEquals(List.of("Anna George", "Thomas Mathew"), StandIn.rows(list, R.id.hof_name));

        EditText search = activity.findViewById(R.id.search_name);
        // Lower-case "thom" matches the start of "Thomas Mathew" only, which shows the search
        // ignores case.
        search.setText("thom");
        assertEquals(List.of("Thomas Mathew"), StandIn.rows(list, R.id.hof_name));
        search.setText("");
        assertEquals(List.of("Anna George", "Thomas Mathew"), StandIn.rows(list, R.id.hof_name));
    }
}
