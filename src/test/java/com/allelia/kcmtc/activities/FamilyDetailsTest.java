/*
 * Tests FamilyDetails for a stored family of three, opened by its "hof_id" extra. It covers the
 * head's details and buttons, the list of the other members, and the hidden call, WhatsApp and map
 * buttons for a member without mobile or location. It also covers the birthday, blood group and
 * anniversary lists toggled by their buttons, and the phone sheet a member row opens. Every test
 * stores the family and calls open, and the controller is then paused and stopped after the test.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsTest {
    private ActivityController<FamilyDetails> controller;
    private FamilyDetails activity;

    static void member(Database db, String id, String name, String relation, String mobile,
                       String dob, String dom, String blood, String landline, String lat) {
        // Apart from the given values, every field is fixed. An empty mobile also empties the
        // India mobile field, and an empty lat empties the longitude field, which is how a member
        // without mobile or location is made.
        db.Member_Insert(id, "K12", name, "Pet" + id, id, relation, id, mobile, "a@b.c", "", dob,
                dom, blood, "Yes", "1", "Group A", "Salmiya", "5", "2", "3", "Kottayam", "0481",
                mobile.isEmpty() ? "" : "9876543210", "St. Marys", "St. Thomas", landline, "", "",
                lat, lat.isEmpty() ? "" : "48.07", "", "0");
    }

    private void open(String hofId) {
        // The id goes in as the "hof_id" extra, and setup takes the activity through create, start
        // and resume until it is visible.
        controller = Robolectric.buildActivity(FamilyDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetails.class).putExtra("hof_id", hofId)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // This needs the controller set by open, so every test must call open.
        controller.pause().stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    // "first|second" texts of the rows of a list laid out on its own
    private static List<String> rows(RecyclerView list, int first, int second) {
        // The list is measured and laid out by hand at 1080×2000 so its rows are bound; without a
        // layout getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row gives "first|second", for example "Wife|Mary Thomas" for the relation and
            // name views.
            rows.add(((TextView) row.findViewById(first)).getText() + "|" + ((TextView) row.findViewById(second)).getText());
        }
        return rows;
    }

    private void family() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        // The head has a mobile, a landline and a location; the wife has a mobile and a landline
        // but no location; the son has no mobile, landline, wedding date or location.
        member(db, "1", "Thomas Mathew", "Self", "55123456", "02-11-1970", "21-05-1995", "O+", "22334455", "29.33");
        member(db, "2", "Mary Thomas", "Wife", "55667788", "12-03-1975", "21-05-1995", "A+", "22998877", "");
        member(db, "3", "John Thomas", "Son", "", "01-01-2001", "", "B+", "", "");
        db.close();
    }

    @Test
    public void showsTheHeadOfFamilyAndTheOtherMembersAndCallsTheMobile() {
        family();
        open("1");
        assertEquals("Thomas Mathew", text(R.id.name_tv));
        assertEquals("Pet1", text(R.id.pet_name_tv));
        assertEquals("K12", text(R.id.membership_no));
        // Built from building 5, floor 2, flat 3 and area Salmiya, as passed by member().
        assertEquals("Building 5, Floor 2, Flat No 3,Salmiya", text(R.id.address_in_kuwait));
        assertEquals("55123456", text(R.id.family_phone));
        assertEquals("22334455", text(R.id.telephone_kuwait));
        assertEquals("O+", text(R.id.blood_group));
        assertEquals("9876543210", text(R.id.mobile_india));
        assertEquals("St. Thomas", text(R.id.native_parish));
        for (int id : new int[]{R.id.phone_button, R.id.whatsapp_mobile, R.id.phone_india, R.id.whatsapp_india, R.id.mem_map}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        // The head is left out of this list, and the wife and son follow in the order they were
        // stored.
        assertEquals(List.of("Wife|Mary Thomas", "Son|John Thomas"),
                rows(activity.findViewById(R.id.recycler_family), R.id.family_relation, R.id.family_mem_name));

        activity.findViewById(R.id.phone_button).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55123456", dial.getDataString());
    }

    @Test
    public void hidesCallWhatsAppAndMapForAMemberWithoutMobileOrLocation() {
        family();
        // The son's mobile and lat are empty, so all five buttons must be gone.
        open("3");
        assertEquals("John Thomas", text(R.id.name_tv));
        for (int id : new int[]{R.id.phone_button, R.id.whatsapp_mobile, R.id.phone_india, R.id.whatsapp_india, R.id.mem_map}) {
            assertEquals(View.GONE, visibility(id));
        }
    }

    @Test
    public void birthdayBloodGroupAndAnniversaryButtonsToggleTheFamilyList() {
        family();
        open("1");
        RecyclerView list = activity.findViewById(R.id.rview_family);
        activity.findViewById(R.id.family_birthday).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The birthday list pairs each name with the day and month of birth, adding an ordinal
        // suffix, so 02-11-1970 becomes "02nd November".
        assertEquals(List.of("Thomas Mathew|02nd November", "Mary Thomas|12th March", "John Thomas|01st January"),
                rows(list, R.id.family_relation, R.id.family_mem_name));

        activity.findViewById(R.id.family_blood).performClick();
        assertEquals(List.of("Thomas Mathew|O+", "Mary Thomas|A+", "John Thomas|B+"),
                rows(list, R.id.family_relation, R.id.family_mem_name));
        // A second click on the same button hides the list again.
        activity.findViewById(R.id.family_blood).performClick();
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.family_anniversary).performClick();
        // The son has no wedding date and is left out, so only two rows remain.
        assertEquals(List.of("Thomas Mathew|21st May", "Mary Thomas|21st May"),
                rows(list, R.id.family_relation, R.id.family_mem_name));
    }

    @Test
    public void tappingAMemberOffersItsNumbersAndDialsTheTappedOne() {
        family();
        open("1");
        RecyclerView members = activity.findViewById(R.id.recycler_family);
        // Calling rows lays out the member list so that its row views exist to be clicked.
        rows(members, R.id.family_relation, R.id.family_mem_name);
        members.getChildAt(0).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView phones = sheet.findViewById(R.id.recycler_phone);
        phones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        phones.layout(0, 0, 1080, 500);
        // The wife's sheet lists her mobile first and her landline second; clicking the second row
        // must dial 22998877.
        assertEquals("55667788", ((TextView) phones.getChildAt(0)).getText().toString());
        phones.getChildAt(1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:22998877", dial.getDataString());

        // The son has neither mobile nor landline, so his row raises a toast instead of a sheet.
        members.getChildAt(1).performClick();
        assertEquals("No Phone number found", ShadowToast.getTextOfLatestToast());
    }
}
