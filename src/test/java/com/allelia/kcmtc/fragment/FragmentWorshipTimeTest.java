package com.allelia.kcmtc.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.activities.AboutChurch;
import com.allelia.kcmtc.util.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class FragmentWorshipTimeTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void fetchesWhenTheServersDateIsNewerAndListsTheRows() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.set_worship_server(app, "2026-10-01 10:00:00");
        Intent worshipTab = new Intent(app, AboutChurch.class).putExtra("tab", 3);
        Robolectric.buildActivity(AboutChurch.class, worshipTab).setup();
        StandIn.await(() -> SharedPrefsUtils.get_worship_date(app).equals("2026-10-01 10:00:00"));

        // The tab lists what the fetch stored when it is next opened; the dates now agree, so it
        // asks no more.
        RecyclerView list = Robolectric.buildActivity(AboutChurch.class, worshipTab).setup().get().findViewById(R.id.rview_worship);
        assertEquals(List.of("Holy Qurbana (English)", "Holy Qurbana (Malayalam)", "Evening Prayer"),
                StandIn.rows(list, R.id.worship_title));
        assertEquals(List.of("worshiptime.php "), standIn.server.requests);
    }
}
