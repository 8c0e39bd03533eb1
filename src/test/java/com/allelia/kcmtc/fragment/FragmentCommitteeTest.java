/*
 * Checks the committee tab of the about-church screen, opened on tab 1, against member and
 * committee rows written before each test. The list shows category headers with members under
 * them; the tests read each row as a header or a name-and-position line, expand a collapsed
 * category, follow a member to its family page, and check the numbers and addresses the call,
 * message and mail buttons offer. The activity is destroyed after each test.
 */
package com.allelia.kcmtc.fragment;

import static com.allelia.kcmtc.activities.PrayerMeetingTest.rows;
import static com.allelia.kcmtc.activities.PrayerMeetingTest.text;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.db;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.fragment;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.member;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.numbers;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.texts;
import static com.allelia.kcmtc.fragment.FragmentContactTest.aboutChurch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.AboutChurch;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.custom.DynamicProgressDialog;
import com.allelia.kcmtc.custom.DynamicProgressDialog1;
import com.allelia.kcmtc.custom.DynamicProgressDialog2;
import com.allelia.kcmtc.database.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentCommitteeTest {

    /**
     * Kept so close() can destroy the activity after each test.
     */
    private ActivityController<AboutChurch> controller;
    /**
     * The committee RecyclerView, found once in open(); its rows are read again after each click
     * because the list changes.
     */
    private RecyclerView list;

    @Before
    public void open() {
        Database db = db();
        // Row clicks on committee entry 5 are expected to lead to this member 4's page.
        member(db, "4", "M1", "Thomas Mathew", "1", "HoF", "", "", "", "", "", "");
        // This member row supplies an Indian mobile and an Indian land line, which the dialogs
        // list alongside the committee entry's own numbers.
        member(db, "5", "M1", "Anna Thomas", "2", "Wife", "", "", "", "9876543210", "", "04842223333");
        // Entries are inserted out of display order; the list is expected to show Trustees before
        // Choir, with Trustee before Secretary. Entry 0 matches no member row, so tapping it is
        // expected to toast instead of opening a page.
        db.insertCommittee("0", "Guest Singer", "", "", "", "", "2", "Choir", "1", "Leader", "2", "1");
        db.insertCommittee("9", "Joseph Varghese", "", "", "", "", "1", "Trustees", "2", "Secretary", "1", "2");
        db.insertCommittee("5", "Anna Thomas", "98765432", "22334455", "anna@church.org", "", "1", "Trustees", "1",
                "Trustee", "1", "1");
        db.close();
        controller = aboutChurch(1);
        list = fragment(controller.get(), FragmentCommittee.class).getView().findViewById(R.id.rview_committee);
    }

    @After
    public void close() {
        controller.destroy(); // the fragment leaves EventBus on detach
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Header rows are the category TextView itself and read as "# name"; any other row
            // reads as "name - position".
            out.add(row.getId() == R.id.committee_category_name ? "# " + ((TextView) row).getText()
                    : text(row, R.id.committee_member_name) + " - " + text(row, R.id.committee_member_position));
        }
        return out;
    }

    @Test
    public void listsTheCommitteeByCategoryWithTheFirstOpen() {
        // Only the first category starts open, so Choir shows as a bare header.
        assertEquals(List.of("# Trustees", "Anna Thomas - Trustee", "Joseph Varghese - Secretary", "# Choir"), shown());

        // Row 3 is the Choir header; clicking it expands that category beneath it while Trustees
        // stays open.
        rows(list).get(3).performClick();
        assertEquals(List.of("# Trustees", "Anna Thomas - Trustee", "Joseph Varghese - Secretary", "# Choir",
                "Guest Singer - Leader"), shown());

        // A member row opens the page of the head of the member's family.
        rows(list).get(1).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("hof_id"));

        // Row 4 is the Choir member, whose committee id 0 matches no member row.
        rows(list).get(4).performClick();
        assertEquals("No data found in database", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMembersButtonsOfferItsNumbersAndAddresses() {
        View anna = rows(list).get(1);
        anna.findViewById(R.id.committee_member_call).performClick();
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(dial instanceof DynamicProgressDialog);
        // The call dialog merges both sources in the order committee phone, member's Indian
        // mobile, committee second phone, member's Indian land line.
        assertEquals(List.of("98765432", "9876543210", "22334455", "04842223333"), texts(numbers(dial)));

        anna.findViewById(R.id.committee_member_whatsapp).performClick();
        Dialog whatsapp = ShadowDialog.getLatestDialog();
        assertTrue(whatsapp instanceof DynamicProgressDialog1);
        // The message dialog lists the same four numbers, land lines included.
        assertEquals(List.of("98765432", "9876543210", "22334455", "04842223333"), texts(numbers(whatsapp)));

        anna.findViewById(R.id.committee_member_mail).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        assertTrue(mail instanceof DynamicProgressDialog2);
        assertEquals(List.of("anna@church.org"), texts(numbers(mail)));
        // Picking the address opens a chooser that wraps a SENDTO intent with a mailto URI.
        numbers(mail).get(0).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto:anna@church.org", send.getAction() + " " + send.getData());
    }
}
