/*
 * Checks that MemberLocation lists members by distance from the device and opens a family on tap.
 * setUp seeds four members: three with relation id "1" (two with coordinates, one without) and one
 * with relation id "2" at a near spot. It also grants fine location permission. With a simulated
 * GPS fix, the list should hold only the two relation-1 members that have coordinates, nearest
 * first, with a kilometre text. Without a fix, the screen shows its no-location view and sets no
 * adapter.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The arguments follow the column order of Member_Insert; only the id, the membership number
     * "M" plus id, the name, the relation id, latitude and longitude vary, and the other fields
     * are fixed.
     */
    static void member(Database db, String id, String name, String relationId, String lat, String lon) {
        db.Member_Insert(id, "M" + id, name, "", relationId, "", "1", "", "", "", "", "", "", "",
                "1", "Group A", "", "", "", "", "", "", "", "", "", "", "", "", lat, lon, "", "0");
    }

    @Before
    public void setUp() {
        Database db = new Database(app).openToRead();
        member(db, "1", "Far Family", "1", "29.0", "48.0");
        member(db, "2", "Near Family", "1", "29.38", "47.98");
        member(db, "3", "No Location Family", "1", "", "");
        member(db, "4", "Near Spouse", "2", "29.38", "47.98");
        db.close();
        // Permission is granted before any test builds the screen, so only the presence of a
        // location differs between the tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void listsHeadsOfFamilyNearestFirstWithKm() {
        // From this fix, the members at 29.38, 47.98 are expected at "0.52 KM" and the one at
        // 29.0, 48.0 at "41.86 KM", each shown with two decimals.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.3759);
        here.setLongitude(47.9774);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        MemberLocation activity = Robolectric.buildActivity(MemberLocation.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rview_location);
        // Called only to lay the list out so that its children exist; the returned rows are
        // ignored.
        PrayerMeetingTest.rows(list);
        // Two rows: the member without coordinates and the relation-2 member are both left out.
        assertEquals(2, list.getChildCount());
        assertEquals("Near Family", text(list.getChildAt(0), R.id.parish_adapter_txt));
        assertEquals("0.52 KM", text(list.getChildAt(0), R.id.parish_address_adapter_txt));
        assertEquals("Far Family", text(list.getChildAt(1), R.id.parish_adapter_txt));
        assertEquals("41.86 KM", text(list.getChildAt(1), R.id.parish_address_adapter_txt));

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), intent.getComponent().getClassName());
        // The extra holds the id of the tapped member, "1" for the far row at position 1.
        assertEquals("1", intent.getStringExtra("hof_id"));
    }

    @Test
    public void saysSoWithoutALocation() {
        MemberLocation activity = Robolectric.buildActivity(MemberLocation.class).setup().get();
        // No location is simulated in this test, so the screen is expected to show its no-location
        // view in place of a list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_location).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.rview_location)).getAdapter());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
