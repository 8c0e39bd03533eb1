/*
 * Checks that PrayerMeeting marks days that have meetings on a CompactCalendarView, lists the
 * meetings of a tapped day and turns months with its buttons. It also holds helpers used by other
 * screen tests: rows lays a RecyclerView out and returns its children, and text reads a TextView
 * in a row. marked, tap and click reach private fields of the calendar library and ButterKnife
 * through reflection, so they depend on those field names. Meetings are seeded into the local
 * Database with a date-time text and a timestamp in seconds.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class PrayerMeetingTest {

    /**
     * DAY gives the date part of the text stored with each meeting; ISO is used to compare marked
     * days with expected ones.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public static final SimpleDateFormat ISO = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** Local midnight of today plus the given days, as the calendar passes a tapped day. */
    public static Date day(int fromToday) {
        // Clearing hour, minute, second and millisecond before adding days keeps the result at
        // local midnight. Calendar.add carries across month and year ends, so day(3) taken on the
        // 30th of a 31-day month gives the 2nd of the next month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, fromToday);
        return c.getTime();
    }

    /**
     * The private controller holds both the events map and the day-click listener that the helpers
     * below read.
     */
    private static Object controller(CompactCalendarView view) throws Exception {
        Field f = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        f.setAccessible(true);
        return f.get(view);
    }

    /** The days the calendar marks, as yyyy-MM-dd, in order, without repeats. */
    @SuppressWarnings("unchecked")
    public static List<String> marked(CompactCalendarView view) throws Exception {
        Object c = controller(view);
        Field f = c.getClass().getDeclaredField("events");
        f.setAccessible(true);
        // A TreeSet sorts and drops repeats, and yyyy-MM-dd strings sort in date order, so the
        // list comes out chronological with one entry per day.
        TreeSet<String> days = new TreeSet<>();
        for (List<CalendarDayEvent> month : ((Map<String, List<CalendarDayEvent>>) f.get(c)).values()) {
            for (CalendarDayEvent e : month) days.add(ISO.format(new Date(e.getTimeInMillis())));
        }
        return new ArrayList<>(days);
    }

    /** Taps a day: the calendar calls its listener with that day. */
    public static void tap(CompactCalendarView view, Date day) throws Exception {
        // Calls the listener directly, as a tap would, so the calendar needs no layout or touch
        // position.
        Object c = controller(view);
        Field f = c.getClass().getDeclaredField("listener");
        f.setAccessible(true);
        ((CompactCalendarView.CompactCalendarViewListener) f.get(c)).onDayClick(day);
    }

    /**
     * Clicks a ButterKnife-bound view. ButterKnife lets one click through per frame with a static
     * guard that a test ending before its frame leaves shut, so the guard is opened first.
     */
    public static void click(View view) throws Exception {
        // enabled is a static field, so it is set with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Lays the list out and returns its rows. */
    public static List<View> rows(RecyclerView list) {
        // Idling first runs posted work, such as an adapter update, before measuring; the
        // 4000-pixel height leaves room for the few seeded rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void meeting(Database db, String id, String hof, String name, Date day, long timestamp) {
        // The timestamp is stored in seconds, hence the division by 1000, while the text always
        // says 07:30 PM whatever the timestamp is.
        db.insertMeeting(id, hof, name, "Group A", "", DAY.format(day) + " 07:30 PM", timestamp / 1000,
                "", "", "", "", "", "");
    }

    @Test
    public void marksUpcomingMeetingsAndListsTheTappedDay() throws Exception {
        long now = System.currentTimeMillis();
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        // Seeds four meetings: one three days ahead at 19:00, one later today, one today that
        // began a minute ago, and one three days back.
        meeting(db, "1", "11", "Thomas Mathew", day(3), day(3).getTime() + 19 * 3600_000L);
        meeting(db, "2", "12", "Anna George", day(0), now + 3600_000L);
        meeting(db, "3", "13", "Joseph Varghese", day(0), now - 60_000L);
        meeting(db, "4", "14", "Mary Thomas", day(-3), day(-3).getTime() + 19 * 3600_000L);
        db.close();

        Robolectric.setupContentProvider(PicassoProvider.class);
        PrayerMeeting activity = Robolectric.buildActivity(PrayerMeeting.class).setup().get();
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view1);
        RecyclerView list = activity.findViewById(R.id.rview_meeting);

        // A meeting that has begun is no longer marked; today's list still shows it.
        assertEquals(List.of(ISO.format(day(0)), ISO.format(day(3))), marked(calendar));
        // Today's list shows two rows, the coming meeting and the one that has begun.
        assertEquals(2, rows(list).size());
        assertEquals("Anna George", text(rows(list).get(0), R.id.pm_hof_name));

        tap(calendar, day(3));
        List<View> shown = rows(list);
        assertEquals(1, shown.size());
        assertEquals("Thomas Mathew", text(shown.get(0), R.id.pm_hof_name));
        assertEquals(DAY.format(day(3)) + " 07:30 PM", text(shown.get(0), R.id.pm_datetime));

        shown.get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("hof_id"));

        // A past day lists nothing, and tapping today again brings back its two rows.
        tap(calendar, day(-3));
        assertEquals(0, rows(list).size());
        tap(calendar, day(0));
        assertEquals(2, rows(list).size());
    }

    @Test
    public void monthButtonsTurnTheMonthAndEmptyTheList() throws Exception {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        meeting(db, "1", "11", "Thomas Mathew", day(0), System.currentTimeMillis() + 3600_000L);
        db.close();

        Robolectric.setupContentProvider(PicassoProvider.class);
        PrayerMeeting activity = Robolectric.buildActivity(PrayerMeeting.class).setup().get();
        TextView month = activity.findViewById(R.id.month_text);
        RecyclerView list = activity.findViewById(R.id.rview_meeting);
        SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        assertEquals(title.format(c.getTime()), month.getText().toString());
        assertEquals(1, rows(list).size());

        // click opens the ButterKnife guard first; a plain performClick could be swallowed if an
        // earlier click shut the guard.
        click(activity.findViewById(R.id.next_button2));
        // The expected title is that of the first day of the next month.
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, 1);
        assertEquals(title.format(c.getTime()), month.getText().toString());
        // Turning the month is expected to empty the list, even though today still has a meeting.
        assertEquals(0, rows(list).size());

        click(activity.findViewById(R.id.prev_button2));
        click(activity.findViewById(R.id.prev_button2));
        // Two clicks back from next month land on last month, so the calendar moves back by two
        // months.
        c.add(Calendar.MONTH, -2);
        assertEquals(title.format(c.getTime()), month.getText().toString());
    }
}
