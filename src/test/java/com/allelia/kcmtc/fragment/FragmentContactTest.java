/*
 * Checks the contact tab of the about-church screen: parish and vicar details written to the
 * database before the screen opens must appear in its text views, and each button must start the
 * expected dial, messaging, mail, map or browser intent. Buttons with more than one value open a
 * list dialog first; choose() reads that list, picks an entry and records the intent it starts.
 * The aboutChurch() opener is shared with the committee tests.
 */
package com.allelia.kcmtc.fragment;

import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.db;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.AboutChurch;
import com.allelia.kcmtc.activities.PrayerMeetingTest;
import com.allelia.kcmtc.database.Database;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentContactTest {

    /** AboutChurch on the given tab; its neighbours (contact, history, committee) are made too. */
    static ActivityController<AboutChurch> aboutChurch(int tab) {
        // Picasso's provider is set up before the activity so Picasso has a context when the
        // screen uses it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The tab extra picks the page the pager opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutChurch.class).putExtra("tab", tab);
        // Returns the controller rather than the activity, so callers can destroy it when done.
        return Robolectric.buildActivity(AboutChurch.class, intent).setup();
    }

    /**
     * Writes one parish and member 7; the parish row carries 7, and that member is the one shown
     * as vicar. phone is the first parish number, 22223333 the second, 24445555 the land line, and
     * 29.3 and 47.9 the map location.
     */
    private static void parish(String phone, String website) {
        Database db = db();
        db.insert_parish("1", "St. Thomas Church", "7", "Church Road", "", "office@church.org", website,
                phone, "22223333", "24445555", "", "29.3", "47.9", "");
        // The vicar has a mobile, an Indian mobile and an e-mail address; the other columns are
        // empty or fixed.
        db.Member_Insert("7", "M7", "Fr. John", "", "1", "HoF", "1", "98765432", "vicar@church.org", "", "", "",
                "", "", "1", "Group A", "", "", "", "", "", "", "9876543210", "", "", "", "", "", "", "", "", "0");
        db.close();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a button and returns the intent it starts. */
    private static Intent click(AboutChurch activity, View root, int id) throws Exception {
        // Clicks through the prayer meeting test's helper, then reads the next started activity,
        // which is null if the click started nothing.
        PrayerMeetingTest.click(root.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a button whose chooser lists values; returns them and the intent of the one picked. */
    private static List<String> choose(AboutChurch activity, View root, int id, int pick, List<Intent> started)
            throws Exception {
        // A button that offers a choice starts no activity until a value is picked, so the first
        // read must be null.
        assertNull(click(activity, root, id));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) shown.add(items.getItem(i).toString());
        // Picks the entry at the given position through the list's item click, as a user tap
        // would.
        dialog.getListView().performItemClick(null, pick, pick);
        // Intents are collected in click order so the test can compare them all at the end.
        started.add(shadowOf(activity).getNextStartedActivity());
        return shown;
    }

    @Test
    public void showsTheParishAndVicarAndEachButtonOpensItsApp() throws Exception {
        parish("22221111", "www.church.org");
        AboutChurch activity = aboutChurch(0).get();
        View root = fragment(activity, FragmentContact.class).getView();

        assertEquals("Church Road", text(root, R.id.church_address));
        // The two parish phone fields are shown joined by a comma with no space.
        assertEquals("22221111,22223333", text(root, R.id.parish_phone_no));
        assertEquals("24445555", text(root, R.id.parish_land_no));
        assertEquals("www.church.org", text(root, R.id.website_parish));
        assertEquals("office@church.org", text(root, R.id.parish_email));
        assertEquals("Fr. John", text(root, R.id.vicar_name));
        // The vicar's mobile and Indian mobile are joined the same way.
        assertEquals("98765432,9876543210", text(root, R.id.vicar_phone));
        assertEquals("vicar@church.org", text(root, R.id.vicar_email));

        List<Intent> started = new ArrayList<>();
        // Picking entry 1, the ten-digit number, is expected to start a DIAL for it.
        assertEquals(List.of("98765432", "9876543210"), choose(activity, root, R.id.vicar_phone_bt, 1, started));
        // The message list puts the Indian mobile first, the reverse of the call list; picking it
        // gives a link with country code 91 in front.
        assertEquals(List.of("9876543210", "98765432"), choose(activity, root, R.id.vicar_whatsapp_bt, 0, started));
        assertEquals(List.of("vicar@church.org"), choose(activity, root, R.id.vicar_email_bt, 0, started));
        // Both parish phones are offered in stored order; picking entry 0 dials the first.
        assertEquals(List.of("22221111", "22223333"), choose(activity, root, R.id.parish_phone, 0, started));
        assertEquals(List.of("24445555"), choose(activity, root, R.id.parish_land_bt, 0, started));
        List<String> sent = new ArrayList<>();
        for (Intent i : started) sent.add(i.getAction() + " " + i.getData());
        assertEquals(List.of("android.intent.action.DIAL tel:9876543210",
                "android.intent.action.VIEW https://wa.me/919876543210",
                "android.intent.action.SENDTO mailto:vicar@church.org",
                "android.intent.action.DIAL tel:22221111",
                "android.intent.action.DIAL tel:24445555"), sent);

        Intent map = click(activity, root, R.id.parish_map);
        // The map URI uses loc: with the parish's latitude and longitude, followed by its name in
        // parentheses.
        assertEquals("http://maps.google.com/maps?q=loc:29.3,47.9 (St. Thomas Church)", map.getData().toString());
        Intent mail = click(activity, root, R.id.parish_email_bt);
        // The mail button opens a chooser, with the mailto intent inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:office@church.org", inner.getData().toString());
        assertEquals("http://www.church.org", click(activity, root, R.id.parish_website).getData().toString());
    }

    @Test
    public void aWebsiteWithItsOwnSchemeIsOpenedAsGivenAndAnEmptyPhoneIsLeftOut() throws Exception {
        // An empty first phone and a website that already has a scheme, written in upper case.
        parish("", "HTTPS://Church.org");
        AboutChurch activity = aboutChurch(0).get();
        View root = fragment(activity, FragmentContact.class).getView();

        // The upper-case scheme is still seen as a scheme, so nothing is added and the text is
        // kept as stored.
        assertEquals("HTTPS://Church.org", click(activity, root, R.id.parish_website).getData().toString());
        // The empty first phone is left out, so the list holds only the second number.
        assertEquals(List.of("22223333"), choose(activity, root, R.id.parish_phone, 0, new ArrayList<>()));
    }
}
