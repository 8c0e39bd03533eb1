/*
 * Tests that Disclaimer loads its terms from the server into the content view, and that an HTTP
 * 500 answer raises a toast and leaves the view empty.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.util.RestManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class DisclaimerTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheServersTerms() {
        TextView content = Robolectric.buildActivity(Disclaimer.class).setup().get().findViewById(R.id.content);
        // The text arrives through a callback on the main looper, so the test idles until it is
        // not empty.
        StandIn.await(() -> content.getText().length() > 0);
        assertEquals("This app is for the members of the parish only. The directory's details may not be shared or "
                + "used for any other purpose.", content.getText().toString().trim());
    }

    @Test
    public void anErrorAnswerSaysSo() {
        MockWebServer failing = new MockWebServer();
        failing.enqueue(new MockResponse().setResponseCode(500));
        // The rule's before() sets the URL again for every test, so pointing it at a server with
        // one queued 500 here affects only this test.
        RestManager.url = failing.url("/").toString();
        TextView content = Robolectric.buildActivity(Disclaimer.class).setup().get().findViewById(R.id.content);
        // The test waits for any toast; it must be the error text, and the content view must still
        // be empty.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No response,Please try after some time", ShadowToast.getTextOfLatestToast());
        assertEquals(0, content.getText().length());
    }
}
