/*
 * Checks the Lectionary screen and the SpecialOccation screen it opens, using rows seeded into the
 * local Database. The first test seeds one week in the current month and one in the next month. It
 * expects only the current month to be listed, as one formatted string, with special occasions
 * listed by name and a tap starting SpecialOccation with the name in the "Title" extra. The second
 * test expects an occasion screen to list only that occasion's readings, with HTML shown as plain
 * text, and to open a dialog for a tapped reading.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LectionaryTest {

    /**
     * Casts each laid-out row to TextView, because these lists are expected to use bare text rows;
     * a row built from a layout would fail the cast.
     */
    static List<TextView> rows(RecyclerView list) {
        List<TextView> rows = new ArrayList<>();
        for (View row : PrayerMeetingTest.rows(list)) {
            rows.add((TextView) row);
        }
        return rows;
    }

    @Test
    public void listsTheCurrentMonthAndOpensAnOccasion() {
        // Locale.ENGLISH fixes the spelling of the month name, whatever the device locale is.
        SimpleDateFormat monthName = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();
        String month = monthName.format(now.getTime());
        // The current month name is taken first, and only then is the date moved on by one month,
        // so the second row belongs to the next month and must be left out; for example, January's
        // list skips the February row.
        now.add(Calendar.MONTH, 1);
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        db.insert_lectionary(month, "7 " + month, "Second Sunday", "Gen 1", "Isa 2", "Mt 3", "Lk 4", "Rom 5", "Heb 6");
        db.insert_lectionary(monthName.format(now.getTime()), "4", "Next month", "a", "b", "c", "d", "e", "f");
        db.insert_speciloccasion("Good Friday", "Ps 22");
        db.insert_speciloccasion("Easter", "Mk 16");
        db.close();

        Lectionary activity = Robolectric.buildActivity(Lectionary.class).setup().get();
        ListView weeks = activity.findViewById(R.id.list_lectionary);
        assertEquals(1, weeks.getAdapter().getCount());
        // The expected text puts the date and the name apart by two spaces, then the lessons,
        // gospels and readings each on their own line, joined by ", ".
        assertEquals("7 " + month + "  Second Sunday\nLessons: Gen 1, Isa 2\nGospels: Mt 3, Lk 4\nReadings: Rom 5, Heb 6",
                weeks.getAdapter().getItem(0));
        List<TextView> occasions = rows(activity.findViewById(R.id.rview_occasions));
        // Good Friday was inserted before Easter, yet Easter comes first, so occasions are
        // expected to be listed by name.
        assertEquals("Easter", occasions.get(0).getText().toString());
        assertEquals("Good Friday", occasions.get(1).getText().toString());

        occasions.get(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpecialOccation.class.getName(), intent.getComponent().getClassName());
        assertEquals("Good Friday", intent.getStringExtra("Title"));
    }

    @Test
    public void occasionListsItsReadingsAndShowsTheTappedOne() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        // The bold tags are stored with the reading but must not show, since the row reads plain
        // "Mk 16".
        db.insert_speciloccasion("Easter", "<b>Mk 16</b>");
        db.insert_speciloccasion("Easter", "Jn 20");
        db.insert_speciloccasion("Good Friday", "Ps 22");
        db.close();

        SpecialOccation activity = Robolectric.buildActivity(SpecialOccation.class,
                new Intent().putExtra("Title", "Easter")).setup().get();
        assertEquals("Easter", activity.getSupportActionBar().getTitle());
        List<TextView> readings = rows(activity.findViewById(R.id.rview_readings));
        // Good Friday's reading is excluded because only the rows titled "Easter" belong to this
        // screen.
        assertEquals(2, readings.size());
        assertEquals("Mk 16", readings.get(0).getText().toString());

        readings.get(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the tapped reading, the second one, in the platform's standard message
        // view.
        assertEquals("Jn 20", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
