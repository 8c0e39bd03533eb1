/*
 * Drives the worship tab of AboutChurch, opened with the extra "tab" set to 3, through its fetch.
 * One test lets a fetch finish and checks the stored date, the listed titles and that only a
 * single request went out. The other destroys the screen before the server replies and checks that
 * neither a late success nor a late failure leaves a trace.
 */
package com.allelia.kcmtc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.activities.AboutChurch;
import com.allelia.kcmtc.util.RestManager;
import com.allelia.kcmtc.util.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class FragmentWorshipTimeTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void fetchesWhenTheServersDateIsNewerAndListsTheRows() {
        Context app = RuntimeEnvironment.getApplication();
        // A server date set ahead of the stored one is what makes opening the tab fetch.
        SharedPrefsUtils.set_worship_server(app, "2026-10-01 10:00:00");
        Intent worshipTab = new Intent(app, AboutChurch.class).putExtra("tab", 3);
        Robolectric.buildActivity(AboutChurch.class, worshipTab).setup();
        // The fetch runs off the test thread, so this waits until the stored worship date has
        // caught up with the server's.
        StandIn.await(() -> SharedPrefsUtils.get_worship_date(app).equals("2026-10-01 10:00:00"));

        // The tab lists what the fetch stored when it is next opened; the dates now agree, so it
        // asks no more.
        RecyclerView list = Robolectric.buildActivity(AboutChurch.class, worshipTab).setup().get().findViewById(R.id.rview_worship);
        assertEquals(List.of("Holy Qurbana (English)", "Holy Qurbana (Malayalam)", "Evening Prayer"),
                StandIn.rows(list, R.id.worship_title));
        // There is one entry: the endpoint name followed by an empty date. The first fetch sent no
        // date, and the second opening sent nothing at all.
        assertEquals(List.of("worshiptime.php "), standIn.server.requests);
    }

    @Test
    public void aFetchThatEndsAfterTheScreenIsLeftIsDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.set_worship_server(app, "2026-10-01 10:00:00");
        leaveThenEnd(new MockResponse().setBody("{\"status\":1,\"modified_date\":\"2026-10-01 10:00:00\",\"workshiptime\":[]}"));
        // The reply came after the screen was destroyed, so its date was not stored and stays
        // empty.
        assertEquals("", SharedPrefsUtils.get_worship_date(app)); // the next visit asks again
        // A connection dropped before any reply tests the failure path in the same way.
        leaveThenEnd(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertNull(ShadowToast.getLatestToast());
    }

    /** Opens the worship tab and leaves it; only then does the server send reply. */
    private static void leaveThenEnd(MockResponse reply) throws Exception {
        // The latch is released only after the activity is destroyed, so the dispatcher's reply
        // cannot arrive while the screen still exists.
        CountDownLatch left = new CountDownLatch(1);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await();
                return reply;
            }
        });
        // Points the app's static base URL at this server for the rest of the test.
        RestManager.url = server.url("/").toString();
        Intent worshipTab = new Intent(RuntimeEnvironment.getApplication(), AboutChurch.class).putExtra("tab", 3);
        Robolectric.buildActivity(AboutChurch.class, worshipTab).setup().pause().stop().destroy();
        left.countDown();
        // Nothing signals that the late reply was handled, so a second of wall time is let pass
        // before the caller asserts.
        long end = System.currentTimeMillis() + 1000;
        StandIn.await(() -> System.currentTimeMillis() > end);
        server.shutdown();
    }
}
