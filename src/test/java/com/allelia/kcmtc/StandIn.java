package com.allelia.kcmtc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.activities.PrayerMeetingTest;
import com.allelia.kcmtc.stub.StandInServer;
import com.allelia.kcmtc.util.RestManager;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server with its sample data on a free port and points RestManager's URLs at
 * it. Off Dalvik, Retrofit calls back on OkHttp's thread; in a class with
 * {@code @Config(instrumentedPackages = "retrofit2")} (whose static fields are then settable) its
 * callback executor is set to the one it uses on Android, so callbacks run on the main looper,
 * which await() idles.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(StandInServer.load(StandInServer.DATA));
        // Port 0 lets the server pick a free port, and start returns the one it picked.
        int port = server.start(0);
        RestManager.url = "http://127.0.0.1:" + port + "/app/api/";
        RestManager.lectionaryUrl = "http://127.0.0.1:" + port + "/api/public/";
        callBackOnMainLooper();
    }

    /** Retrofit calls back on the main looper, as on a device (needs instrumentedPackages "retrofit2"). */
    public static void callBackOnMainLooper() throws ClassNotFoundException {
        // This fails unless the test class instruments retrofit2.
        ReflectionHelpers.setStaticField(Class.forName("retrofit2.Platform"), "callbackExecutor",
                ReflectionHelpers.callConstructor(Class.forName("retrofit2.AndroidMainExecutor")));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The record of data[key] with that id (key "id"). */
    public JsonObject record(String key, String id) {
        // Ids are compared as strings, and a key with no array under it throws.
        for (var e : server.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // No matching record fails the test, naming the key and the id.
        throw new AssertionError(key + " " + id);
    }

    /** Idles the main looper until done holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        // The deadline uses wall-clock time, because idling the looper does not advance real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // done is checked only after an idle, so main-looper work that is already pending
            // always runs first.
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short sleep gives OkHttp's thread time to deliver a response before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of view textId in the list's rows, after a layout. */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : PrayerMeetingTest.rows(list)) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
