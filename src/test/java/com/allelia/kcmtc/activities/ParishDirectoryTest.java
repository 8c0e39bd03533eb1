/*
 * Checks the member list of ParishDirectory, its name and place search, its prayer group filter
 * and its alphabet index, against five seeded members and a stored letter-to-position map. The
 * member with delete status "2" must never appear. setUp registers the Picasso provider and runs
 * AsyncTask work inline, so the activity is ready when setup returns; tearDown pauses and stops
 * the same activity. Tests type into the search box, click the mode buttons or the group checkbox,
 * and read the names through StandIn.rows.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.adapter.MyAdapter;
import com.allelia.kcmtc.database.Database;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParishDirectoryTest {
    /**
     * Kept so that tearDown can pause and stop the activity that setUp built.
     */
    private ActivityController<ParishDirectory> controller;
    private ParishDirectory activity;
    private RecyclerView list;

    /**
     * The prayer group id comes from the group name: "Group A" gives "1" and any other group gives
     * "2". The pet name is "Pet" plus the id, and the membership number is "M" plus the id, which
     * the "m4" search relies on.
     */
    static void member(Database db, String id, String name, String group, String place, String delStatus) {
        db.Member_Insert(id, "M" + id, name, "Pet" + id, "1", "Self", "1", "", "", "", "", "", "",
                "", group.equals("Group A") ? "1" : "2", group, place, "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", delStatus);
    }

    @Before
    public void setUp() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        member(db, "1", "Thomas Mathew", "Group A", "Abbasiya", "0");
        member(db, "2", "Anna George", "Group B", "Salmiya", "0");
        member(db, "3", "Mary Thomas", "Group A", "Salmiya", "0");
        member(db, "4", "Cyril Abraham", "Group B", "Fahaheel", "0");
        member(db, "5", "Joseph Varghese", "Group A", "Salmiya", "2");
        // The stored index maps each first letter to its position in the full sorted list: A at 0,
        // C at 1, M at 2 and T at 3, one letter for each of the four current members.
        db.insert_directory_mapindex("A", "0");
        db.insert_directory_mapindex("C", "1");
        db.insert_directory_mapindex("M", "2");
        db.insert_directory_mapindex("T", "3");
        db.close();

        // Picasso reads its context from this content provider, so it has to be registered before
        // the rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // AsyncTask work then runs inline, so the background loading ends within setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(ParishDirectory.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rview_members);
    }

    @After
    public void tearDown() {
        controller.pause().stop();
    }

    /**
     * Measures and lays out the list at width 1080 and an exact height, so only the rows that fit
     * in that height are attached.
     */
    private void layOut(int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /**
     * Each call replaces the whole search text, so the filter sees the new string and not text
     * added to the old one.
     */
    private void type(String text) {
        ((EditText) activity.findViewById(R.id.search_name)).setText(text);
    }

    @Test
    public void listsCurrentMembersAndOpensTheFamilyOfATappedRow() {
        // Member 5 is left out by its delete status, and the other four are expected in order of
        // name.
        assertEquals(List.of("Anna George", "Cyril Abraham", "Mary Thomas", "Thomas Mathew"),
                StandIn.rows(list, R.id.hof_name));
        View row = list.getChildAt(0);
        assertEquals("Pet2", ((TextView) row.findViewById(R.id.pet_name_tv)).getText().toString());
        assertEquals("Group B", ((TextView) row.findViewById(R.id.prayer_group_name)).getText().toString());

        // Position 3 is the last name in sorted order, the member whose id is "1".
        list.getChildAt(3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("hof_id"));
    }

    @Test
    public void searchesByNameOrMembershipNumberAndClearingRestoresTheList() {
        // "thom" matches within both a first and a last name, regardless of case.
        type("thom");
        assertEquals(List.of("Mary Thomas", "Thomas Mathew"), StandIn.rows(list, R.id.hof_name));
        // "m4" matches the membership number "M4", regardless of case.
        type("m4");
        assertEquals(List.of("Cyril Abraham"), StandIn.rows(list, R.id.hof_name));
        type("");
        assertEquals(4, StandIn.rows(list, R.id.hof_name).size());
    }

    @Test
    public void placeButtonSearchesByPlaceAndPersonButtonByNameAgain() {
        // In place mode, "salmiya" matches the two current members there; member 5 also lives
        // there but stays excluded. In person mode the same text matches no name.
        activity.findViewById(R.id.place_search).performClick();
        type("salmiya");
        assertEquals(List.of("Anna George", "Mary Thomas"), StandIn.rows(list, R.id.hof_name));
        activity.findViewById(R.id.person_search).performClick();
        type("salmiya");
        assertEquals(List.of(), StandIn.rows(list, R.id.hof_name));
    }

    @Test
    public void prayerGroupCheckBoxFiltersAndUncheckingRestoresTheList() {
        RecyclerView groups = activity.findViewById(R.id.rview_group);
        // The group list has no children until it is measured and laid out, so this must come
        // before reaching the checkbox.
        groups.measure(View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 280, 600);
        View groupA = groups.getChildAt(0).findViewById(R.id.prayer_group_check);
        assertEquals("Group A", ((TextView) groups.getChildAt(0).findViewById(R.id.prayer_group_name)).getText().toString());

        groupA.performClick();
        // With Group A checked, the search narrows within that group, and clearing the search
        // returns to the group rather than to the full list.
        assertEquals(List.of("Mary Thomas", "Thomas Mathew"), StandIn.rows(list, R.id.hof_name));
        type("mary");
        assertEquals(List.of("Mary Thomas"), StandIn.rows(list, R.id.hof_name));
        type("");
        assertEquals(List.of("Mary Thomas", "Thomas Mathew"), StandIn.rows(list, R.id.hof_name));
        // The index is rebuilt for the filtered list: the T name is second of the two rows, so T
        // maps to 1.
        assertEquals(1, (int) ((MyAdapter) list.getAdapter()).getMapIndex().get("T"));
        groupA.performClick();
        assertEquals(4, StandIn.rows(list, R.id.hof_name).size());
    }

    @Test
    public void filteredIndexSendsALetterWithoutNamesToThePrecedingLetter() {
        // "a" occurs in all four current names, so the letters with names are A at 0, C at 1, M at
        // 2 and T at 3. Each empty letter takes the position of the nearest earlier letter that
        // has names: B takes A's 0, L takes C's 1 and Z takes T's 3.
        type("a");
        StandIn.rows(list, R.id.hof_name);
        Map<String, Integer> index = ((MyAdapter) list.getAdapter()).getMapIndex();
        assertEquals(0, (int) index.get("B"));
        assertEquals(1, (int) index.get("L"));
        assertEquals(3, (int) index.get("Z"));
    }

    @Test
    public void touchingALetterOfTheFullIndexScrollsToItsPosition() {
        shadowOf(Looper.getMainLooper()).idle();
        // At 100 pixels high only the first rows are attached; the list is drawn once before the
        // touch.
        layOut(100);
        list.draw(new Canvas(Bitmap.createBitmap(1080, 100, Bitmap.Config.ARGB_8888)));

        long now = SystemClock.uptimeMillis();
        // The touch lands at the right edge, x 1079, at y 60. M is the only stored letter at
        // position 2, so the touch is expected to select M.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1079, 60, 0));
        // Lays out again so the scroll asked for by the touch is applied before the first visible
        // position is read.
        layOut(100);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
