/*
 * Exercises the IMDoothan list and the IMDoothanDetails PDF screen it opens. storedList seeds two
 * rows into the local Database and points RestManager at an address that refuses connections, so
 * the list can only come from storage. It then lays the rows out. The tests expect three outcomes:
 * tapping a row with a PDF URL starts the details screen, which downloads the file and saves it to
 * the cache; a failed download shows a toast and saves no file; a row with an empty URL starts
 * nothing.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.StandIn;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.RestManager;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class IMDoothanTest {
    // A one-page PDF (100 x 200 points).
    private static final String PDF = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 100 200]>>endobj\ntrailer<</Root 1 0 R>>\n%EOF\n";

    // Stored rows, then the screen opened against a server that refuses the connection.
    private RecyclerView storedList(String pdfUrl) throws Exception {
        // openToRead is used here for inserts as well, and the handle is closed before any
        // activity opens the database.
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_imdoothan("1", "01-03-2024", "March issue", pdfUrl, "", "");
        // This second row has an empty URL and sits at child 1, which
        // itemWithoutUrlSaysNoPdfAvailable taps.
        db.insert_imdoothan("2", "01-04-2024", "April issue", "", "", "");
        db.close();
        // Port 1 on loopback refuses the connection, so the fetch fails at once and the screen
        // falls back to the stored rows.
        RestManager.url = "http://127.0.0.1:1/";
        StandIn.callBackOnMainLooper();
        IMDoothan activity = Robolectric.buildActivity(IMDoothan.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rview_imdoothan);
        StandIn.await(() -> list.getAdapter() != null);
        // Called only for its effect of idling the looper and laying the list out so that its
        // children exist; the returned rows are not used.
        PrayerMeetingTest.rows(list);
        return list;
    }

    @Test
    public void listsStoredPublicationsWhenOfflineAndOpensThePdf() throws Exception {
        MockWebServer server = new MockWebServer();
        // The single queued response with the PDF body answers the download that the details
        // screen makes; takeRequest later checks its path.
        server.enqueue(new MockResponse().setBody(PDF));
        RecyclerView list = storedList(server.url("/march.pdf").toString());
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("March issue", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        assertEquals("01-03-2024", ((TextView) row.findViewById(R.id.news_date)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMDoothanDetails.class.getName(), intent.getComponent().getClassName());
        // AsyncTask work then runs inline on the calling thread, so the download has finished once
        // the looper is idled below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IMDoothanDetails details = Robolectric.buildActivity(IMDoothanDetails.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("March issue", details.getSupportActionBar().getTitle());
        // The PDF is fetched and saved; Robolectric has no PdfRenderer (no shadow, no native
        // pdfium, no PdfDocument to write one), so the page images are not checked here.
        assertEquals("/march.pdf", server.takeRequest().getPath());
        // The cached file must hold exactly the served bytes, compared here as text.
        assertEquals(PDF, new String(Files.readAllBytes(new File(details.getCacheDir(), "imdoothan.pdf").toPath())));
    }

    @Test
    public void failedDownloadSaysSo() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The URL uses the same refusing loopback port, so the download fails without any server
        // being set up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMDoothanDetails.class)
                .putExtra("pdf_url", "http://127.0.0.1:1/march.pdf").putExtra("news_title", "March issue");
        IMDoothanDetails details = Robolectric.buildActivity(IMDoothanDetails.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to open the Pdf", ShadowToast.getTextOfLatestToast());
        // A failed download must leave no file behind in the cache.
        assertFalse(new File(details.getCacheDir(), "imdoothan.pdf").exists());
    }

    @Test
    public void itemWithoutUrlSaysNoPdfAvailable() throws Exception {
        storedList("").getChildAt(1).performClick();
        assertEquals("No Pdf Available", ShadowToast.getTextOfLatestToast());
        // null here means that no activity start was recorded after the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStoredPublicationIsFoundByItsId() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_imdoothan("7", "01-03-2024", "March issue", "", "", "");
        // The id is passed as an int, although it was inserted as the string "7".
        Cursor c = db.getimdoothanById(7);
        assertTrue(c.moveToFirst());
        assertEquals("March issue", c.getString(c.getColumnIndex("imdoothan_title")));
        c.close();
        db.close();
    }
}
