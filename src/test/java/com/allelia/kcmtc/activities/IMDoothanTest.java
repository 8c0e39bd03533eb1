package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.RestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// Retrofit calls back on the main looper only where java.vm.name is "Dalvik", as on a device. In
// this class's own sandbox (instrumentedPackages) Retrofit starts under that name, OkHttp before.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class IMDoothanTest {
    static {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        System.setProperty("java.vm.name", vm);
    }

    // Stored rows, then the screen opened against a server that refuses the connection.
    private RecyclerView storedList() throws InterruptedException {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_imdoothan("1", "01-03-2024", "March issue", "http://127.0.0.1:1/march.pdf", "", "");
        db.insert_imdoothan("2", "01-04-2024", "April issue", "", "", "");
        db.close();
        RestManager.url = "http://127.0.0.1:1/";
        IMDoothan activity = Robolectric.buildActivity(IMDoothan.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rview_imdoothan);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void listsStoredPublicationsWhenOfflineAndOpensThePdf() throws InterruptedException {
        RecyclerView list = storedList();
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("March issue", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        assertEquals("01-03-2024", ((TextView) row.findViewById(R.id.news_date)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMDoothanDetails.class.getName(), intent.getComponent().getClassName());
        IMDoothanDetails details = Robolectric.buildActivity(IMDoothanDetails.class, intent).setup().get();
        assertEquals("March issue", details.getSupportActionBar().getTitle());
        WebView pdf = details.findViewById(R.id.pdf_view);
        assertEquals("http://127.0.0.1:1/march.pdf", shadowOf(pdf).getLastLoadedUrl());
    }

    @Test
    public void itemWithoutUrlSaysNoPdfAvailable() throws InterruptedException {
        storedList().getChildAt(1).performClick();
        assertEquals("No Pdf Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
