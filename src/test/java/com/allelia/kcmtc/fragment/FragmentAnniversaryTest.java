/*
 * Checks the anniversary tab of the birthday and anniversary screen against member rows written to
 * the app database before the screen opens. Shared helpers from the birthday and prayer meeting
 * tests insert members, open the screen, find the fragment, tap a calendar day and read marked
 * days and list rows. One test checks which days the calendar marks; the other taps a day and
 * checks its rows, their call and message buttons, the toast for a member with no number, and the
 * hof_id a row click passes on.
 */
package com.allelia.kcmtc.fragment;

import static com.allelia.kcmtc.activities.PrayerMeetingTest.day;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.marked;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.rows;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.tap;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.text;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.DAY_MONTH;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.YEAR;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.date;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.days;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.db;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.fragment;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.member;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.numbers;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.open;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.BirthdayAnniversary;
import com.allelia.kcmtc.custom.DynamicProgressDialog;
import com.allelia.kcmtc.custom.DynamicProgressDialog1;
import com.allelia.kcmtc.database.Database;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAnniversaryTest {

    @Test
    public void marksEachWeddingDayThisYearAndAgainNextYearOnceItHasCome() throws Exception {
        // Members are written and the database closed before the screen is opened, so the fragment
        // reads them when it loads.
        Database db = db();
        member(db, "1", "M1", "Thomas Mathew", "1", "HoF", "", "01/01", "", "", "", "");
        member(db, "2", "M2", "Joseph Varghese", "1", "HoF", "", DAY_MONTH.format(day(1)), "", "", "", "");
        // An empty wedding-day field is expected to mark no day.
        member(db, "3", "M3", "Mary George", "1", "HoF", "", "", "", "", "", "");
        db.close();

        FragmentAnniversary f = fragment(open(), FragmentAnniversary.class);
        CompactCalendarView calendar = f.getView().findViewById(R.id.compactcalendar_view);
        // Three marks come from two dated members: the first of January has already come this
        // year, so it is expected this year and again next year, while the other member's day is
        // expected once.
        assertEquals(days(date(YEAR, 1, 1), day(1), date(YEAR + 1, 1, 1)), marked(calendar));
    }

    @Test
    public void aTappedDayListsItsCouplesWithTheirNumbers() throws Exception {
        Database db = db();
        // The phones after the wedding day fill mobile, mobile_india, telephone_kuwait and
        // telephone_india in that order, so this member has only an Indian mobile.
        member(db, "1", "M1", "Anna Thomas", "2", "Wife", "", "15/08", "", "9876543210", "", "");
        // This M0 member is inserted after the M1 member yet is expected as row 0, so rows are not
        // listed in id order.
        member(db, "2", "M0", "Mary George", "1", "HoF", "", "15/08", "", "", "", "");
        member(db, "3", "M2", "Joseph Varghese", "1", "HoF", "", "16/08", "", "", "", "");
        db.close();

        BirthdayAnniversary activity = open();
        FragmentAnniversary f = fragment(activity, FragmentAnniversary.class);
        tap(f.getView().findViewById(R.id.compactcalendar_view), date(YEAR, 8, 15));
        List<View> rows = rows(f.getView().findViewById(R.id.my_recycler_view));
        // Only the two members sharing the tapped day are listed; the member on the next day is
        // not.
        assertEquals(2, rows.size());
        assertEquals("Anna Thomas", text(rows.get(1), R.id.member_adapter_txt));
        // member() names the prayer group after the member number, so M1 becomes "Group M1".
        assertEquals("Group M1", text(rows.get(1), R.id.ann_day_prayer_group));

        rows.get(1).findViewById(R.id.anniversary_phone).performClick();
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(dial instanceof DynamicProgressDialog);
        // The dial dialog lists the single Indian mobile; the empty phone fields are left out.
        assertEquals(List.of("9876543210"), texts(numbers(dial)));
        rows.get(1).findViewById(R.id.anniversary_msg).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DynamicProgressDialog1);

        // Row 0 is the member inserted with no phone numbers, so its message button shows a toast
        // instead of a dialog.
        rows.get(0).findViewById(R.id.anniversary_msg).performClick();
        assertEquals("No Phone number Found", ShadowToast.getTextOfLatestToast());

        rows.get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // For a head of family the hof_id passed on is the member's own id, here 2.
        assertEquals("2", next.getStringExtra("hof_id"));
    }
}
