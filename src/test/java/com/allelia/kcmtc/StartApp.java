/*
 * Runs the app's start-up path under Robolectric against the local sample server. Splash is set
 * up, the service Intent it started is used to build and run AutoUpdate, and the test waits until
 * that service stops itself. Only then is the Dashboard built from the activity Intent Splash
 * started. The test then prints the server's request log, the dashboard's tile labels and the
 * flash-news text, and draws the decor view into a PNG.
 */
package com.allelia.kcmtc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.kcmtc.activities.Dashboard;
import com.allelia.kcmtc.activities.Splash;
import com.allelia.kcmtc.custom.SquareLayout;
import com.allelia.kcmtc.service.AutoUpdate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the host would: the stand-in server with its sample data, then Splash, the
 * AutoUpdate it starts and the Dashboard it opens; prints what the Dashboard shows and writes
 * target/dashboard.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Robolectric only records the started service's Intent and does not run the service, so
        // AutoUpdate is built and started by hand with that same Intent.
        Intent sync = shadowOf(splash).getNextStartedService();
        ServiceController<AutoUpdate> service = Robolectric.buildService(AutoUpdate.class, sync).create().startCommand(0, 1);
        // The sync's callbacks run on the main looper, so await idles it until AutoUpdate has
        // called stopSelf; the Dashboard is built only after that point.
        StandIn.await(() -> shadowOf(service.get()).isStoppedBySelf());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        System.out.println("Server: " + standIn.server.requests);
        List<String> tiles = new ArrayList<>();
        collectTiles(dashboard.getWindow().getDecorView(), tiles);
        System.out.println("Dashboard tiles: " + tiles);
        System.out.println("Flash news: " + ((TextView) dashboard.findViewById(R.id.flash_news)).getText());

        View screen = dashboard.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view; NATIVE graphics mode makes the
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }

    private static void collectTiles(View view, List<String> tiles) {
        // A tile label is a TextView whose direct parent is a SquareLayout. Such a view is not
        // searched further, and all other groups are walked depth-first in child order.
        if (view instanceof TextView && view.getParent() instanceof SquareLayout) {
            tiles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }
}
