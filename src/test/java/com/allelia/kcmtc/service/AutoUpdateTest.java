/*
 * Runs the AutoUpdate service twice against the rule's server. The first run must fill every
 * table, the directory letter index and the stored worship date. Member 103 is then marked deleted
 * with a newer last_modified, and the second run must send each date kept from the first run and
 * drop that member. sync() starts the service and returns only once the service has stopped
 * itself, so each run has finished before the database is read.
 */
package com.allelia.kcmtc.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;

import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class AutoUpdateTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Context app = RuntimeEnvironment.getApplication();

    private static void sync() {
        ServiceController<AutoUpdate> service = Robolectric.buildService(AutoUpdate.class).create().startCommand(0, 1);
        StandIn.await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Each cursor is closed after counting, so the assertion below can count many tables inline.
     */
    private static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void fillsEachTableThenASecondRunAsksOnlyForWhatChanged() {
        sync();
        Database db = new Database(app).openToRead();
        // These are the row counts per table, in the order listed; for example, 8 members and 12
        // rows from Get_Lectionary_Month.
        assertEquals(List.of(8, 1, 1, 3, 2, 1, 1, 1, 2, 12, 2),
                List.of(count(db.getallMembers()), count(db.getallExMembers()), count(db.get_Parish()),
                        count(db.getCommitteeMembers()), count(db.queue_meeting()), count(db.get_history()),
                        count(db.getachenMessage()), count(db.get_flashnews()), count(db.get_imdoothan()),
                        count(db.Get_Lectionary_Month()), count(db.get_specialoccasions())));
        Map<String, Integer> index = new HashMap<>();
        Cursor c = db.get_DirectoryMapIndex();
        while (c.moveToNext()) index.put(c.getString(0), c.getInt(1));
        c.close();
        assertEquals(26, index.size());
        assertEquals(List.of(0, 2, 3, 4, 6, 7), List.of(index.get("A"), index.get("G"), index.get("J"), index.get("M"),
                index.get("R"), index.get("S")));
        assertEquals("2026-10-01 10:00:00", SharedPrefsUtils.get_worship_server(app));

        // 2026-12-10 is later than the directory date stored by the first run (2026-11-01
        // 09:00:00), so the next directory request returns this record with del_status 1.
        standIn.record("members", "103").addProperty("del_status", "1");
        standIn.record("members", "103").addProperty("last_modified", "2026-12-10 10:00:00");
        // The list is cleared so that only the second run's requests are compared.
        standIn.server.requests.clear();
        sync();
        assertEquals(List.of("directory.php 2026-11-01 09:00:00", "parish.php 2026-09-01 10:00:00",
                "committee.php 2026-09-15 10:00:00", "prayer_meetings.php 2026-12-01 09:00:00",
                "parish_history.php 2026-08-01 10:00:00", "achans_message.php 2026-12-01 07:00:00",
                "flashnews.php 2026-12-05 12:00:00", "immanueldoothan.php 2026-12-01 08:00:00", "updateddateall.php ",
                "modified_date.php "), standIn.server.requests);
        // Eight members less the deleted 103 leaves seven, and 101 stays.
        assertEquals(7, count(db.getallMembers()));
        assertEquals(1, count(db.getMember("101")));
        assertEquals(0, count(db.getMember("103")));
        db.close();
    }
}
