/*
 * Holds the birthday tab tests and the helpers the other fragment tests import: opening the app
 * database, inserting a member row with its date and phone fields, opening the birthday and
 * anniversary screen, finding a shown fragment by class, building dates, and reading or tapping
 * the numbers a call or message dialog lists. Tests write members and close the database before
 * opening the screen, then read the calendar marks, the list rows for a day, and the dialogs and
 * intents the row buttons produce, including how numbers are turned into messaging links.
 */
package com.allelia.kcmtc.fragment;

import static com.allelia.kcmtc.activities.PrayerMeetingTest.ISO;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.day;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.marked;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.rows;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.tap;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.BirthdayAnniversary;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.adapter.Dob_Adapter;
import com.allelia.kcmtc.custom.DynamicProgressDialog;
import com.allelia.kcmtc.custom.DynamicProgressDialog1;
import com.allelia.kcmtc.database.Database;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FragmentBirthdayTest {

    /**
     * Day and month with no year, the form in which member() takes dob and dom; it uses the
     * default locale.
     */
    static final SimpleDateFormat DAY_MONTH = new SimpleDateFormat("dd/MM", Locale.getDefault());
    /**
     * The current year, read once when the class loads; tests build this year's and next year's
     * expected days from it.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    static Database db() {
        // Each call opens a new handle to the app database; callers write rows through it and
        // close it before opening a screen.
        return new Database(RuntimeEnvironment.getApplication()).openToRead();
    }

    /** A member row; phones are mobile, mobile_india, telephone_kuwait, telephone_india. */
    static void member(Database db, String id, String no, String name, String relationId, String relationship,
                       String dob, String dom, String... phones) {
        // Fills only the columns the tests read: id, member number, name, the relation id (passed
        // twice) and relationship, dob and dom, a fixed 1, a prayer group named "Group " plus the
        // number, and the four phones in their columns, with every other column empty and the last
        // one "0". phones must hold at least four entries or the indexing throws
        // ArrayIndexOutOfBoundsException; for example phones "98765432", "9876543210", "",
        // "0091484123456" put the first in mobile, the second in mobile_india and the last in
        // telephone_india.
        db.Member_Insert(id, no, name, "", relationId, relationship, relationId, phones[0], "", "", dob, dom, "",
                "", "1", "Group " + no, "", "", "", "", "", phones[3], phones[1], "", "", phones[2], "", "", "", "",
                "", "0");
    }

    static BirthdayAnniversary open() {
        // Registers Picasso's content provider before the activity is built so Picasso has a
        // context when the screen uses it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type in the fragment manager's order; fails the
            // test with an AssertionError when none is held.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    static Date date(int year, int month, int day) {
        // The month argument is one-based and shifted to the zero-based month GregorianCalendar
        // takes; date(YEAR, 8, 15) is the fifteenth of August of this year at local midnight.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    /** The given days as {@code marked} reads them. */
    static List<String> days(Date... dates) {
        // Formatting each date and keeping it in a TreeSet drops duplicate days and sorts them as
        // strings, so callers may pass the dates in any order.
        TreeSet<String> set = new TreeSet<>();
        for (Date d : dates) set.add(ISO.format(d));
        return new ArrayList<>(set);
    }

    /** The numbers a DynamicProgressDialog* lists, as rows under its title. */
    static List<TextView> numbers(Dialog dialog) {
        // The dialog's numbers sit as TextViews in progress_layout beside its title, so the title
        // is skipped by id and views of other types are ignored.
        ViewGroup layout = dialog.findViewById(R.id.progress_layout);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView && v.getId() != R.id.progress_title) rows.add((TextView) v);
        }
        return rows;
    }

    static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView v : views) out.add(v.getText().toString());
        return out;
    }

    /** Taps each listed number and returns the data of the intents they start. */
    static List<String> tapAll(FragmentActivity activity, Dialog dialog) {
        List<String> out = new ArrayList<>();
        for (TextView v : numbers(dialog)) {
            // Each tap is expected to start one activity, read at once so the next tap's intent is
            // the next one read; a tap that starts nothing yields null and the following line
            // throws.
            v.performClick();
            Intent i = shadowOf(activity).getNextStartedActivity();
            // Records action and data as one string, for example "android.intent.action.DIAL
            // tel:98765432".
            out.add(i.getAction() + " " + i.getData());
        }
        return out;
    }

    @Test
    public void marksEachBirthdayThisYearAndAgainNextYearOnceItHasCome() throws Exception {
        Database db = db();
        member(db, "1", "M1", "Thomas Mathew", "1", "HoF", "01/01", "", "", "", "", "");
        member(db, "2", "M1", "Anna Thomas", "2", "Wife", DAY_MONTH.format(day(1)), "", "", "", "", "");
        // A member with no birthday is expected to mark no day.
        member(db, "3", "M2", "Joseph Varghese", "1", "HoF", "", "", "", "", "", "");
        db.close();

        FragmentBirthday f = fragment(open(), FragmentBirthday.class);
        CompactCalendarView calendar = f.getView().findViewById(R.id.compactcalendar_view);
        // The first-of-January birthday has already come this year, so it is expected this year
        // and again next year; the other birthday is expected once.
        assertEquals(days(date(YEAR, 1, 1), day(1), date(YEAR + 1, 1, 1)), marked(calendar));
    }

    @Test
    public void aTappedDayListsItsBirthdaysWithTheHeadOfFamily() throws Exception {
        Database db = db();
        // Two members share the tapped day and one falls on the next day, so only two rows are
        // expected.
        member(db, "1", "M1", "Thomas Mathew", "1", "HoF", "15/08", "", "", "", "", "");
        member(db, "2", "M1", "Anna Thomas", "2", "Wife", "15/08", "", "", "", "", "");
        member(db, "3", "M2", "Joseph Varghese", "1", "HoF", "16/08", "", "", "", "", "");
        db.close();

        BirthdayAnniversary activity = open();
        FragmentBirthday f = fragment(activity, FragmentBirthday.class);
        // The tap is on next year's date, and birthdays with that day and month are still expected
        // to be listed.
        tap(f.getView().findViewById(R.id.compactcalendar_view), date(YEAR + 1, 8, 15));
        List<View> rows = rows(f.getView().findViewById(R.id.my_recycler_view));
        assertEquals(2, rows.size());
        // The wife is expected first although inserted after the head of family; her relation line
        // names the head of family she belongs to.
        assertEquals("Anna Thomas", text(rows.get(0), R.id.bishop_adapter_txt));
        assertEquals("Wife of Thomas Mathew", text(rows.get(0), R.id.bday_relation));
        assertEquals("Head of Family", text(rows.get(1), R.id.bday_relation));

        rows.get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("hof_id"));
    }

    @Test
    public void callAndMessageButtonsOfferTheMembersNumbers() {
        // All three birthdays fall on today's day and month, so the list shown before any tap
        // holds all three.
        String today = DAY_MONTH.format(new Date());
        Database db = db();
        // Phones in member() order: a short mobile, a ten-digit Indian mobile, no Kuwaiti land
        // line, and an Indian land line with leading zeros.
        member(db, "1", "M1", "Anna Thomas", "1", "HoF", today, "", "98765432", "9876543210", "", "0091484123456");
        // This member has only a Kuwaiti land line.
        member(db, "2", "M2", "Joseph Varghese", "1", "HoF", today, "", "", "", "22334455", "");
        member(db, "3", "M3", "Mary George", "1", "HoF", today, "", "", "", "", "");
        db.close();

        BirthdayAnniversary activity = open();
        RecyclerView list = fragment(activity, FragmentBirthday.class).getView().findViewById(R.id.my_recycler_view);
        List<View> rows = rows(list);
        assertEquals(3, rows.size());

        rows.get(0).findViewById(R.id.dob_phone).performClick();
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(dial instanceof DynamicProgressDialog);
        // The dial dialog lists the mobile, the Indian mobile and the Indian land line in that
        // order; the empty Kuwaiti field is left out.
        assertEquals(List.of("98765432", "9876543210", "0091484123456"), texts(numbers(dial)));
        // Dial intents use each number exactly as listed, with no country code added.
        assertEquals(List.of("android.intent.action.DIAL tel:98765432", "android.intent.action.DIAL tel:9876543210",
                "android.intent.action.DIAL tel:0091484123456"), tapAll(activity, dial));

        rows.get(0).findViewById(R.id.birthday_msg).performClick();
        Dialog whatsapp = ShadowDialog.getLatestDialog();
        assertTrue(whatsapp instanceof DynamicProgressDialog1);
        // Ten digits are Indian (91), fewer are Kuwaiti (965), longer ones lose their leading zeros.
        assertEquals(List.of("android.intent.action.VIEW https://wa.me/96598765432",
                "android.intent.action.VIEW https://wa.me/919876543210",
                "android.intent.action.VIEW https://wa.me/91484123456"), tapAll(activity, whatsapp));

        // A land line alone keeps the call button hidden; the message button still offers it.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.dob_phone).getVisibility());
        rows.get(1).findViewById(R.id.birthday_msg).performClick();
        // The message dialog lists the Kuwaiti land line as its only number.
        assertEquals(List.of("22334455"), texts(numbers(ShadowDialog.getLatestDialog())));

        rows.get(2).findViewById(R.id.birthday_msg).performClick();
        // With no number at all no dialog is shown; a toast says so instead.
        assertEquals("No Phone number Found", ShadowToast.getTextOfLatestToast());

        // A row that showed the call button, reused for a member with no mobile, hides it again.
        ((Dob_Adapter) list.getAdapter()).onBindViewHolder((Dob_Adapter.ViewHolder) list.getChildViewHolder(rows.get(0)), 2);
        // Binding by hand onto row 0's holder stands in for recycling, so this checks that binding
        // itself sets the visibility rather than relying on a freshly inflated row.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.dob_phone).getVisibility());
    }
}
