/*
 * Opens the two tabbed activities under Robolectric and checks, for each, the tab titles in order,
 * the page the view pager starts on, and which fragment classes the fragment manager holds once
 * the main looper has run. Two private helpers turn the TabLayout into a list of titles and the
 * fragment manager into a set of classes, so each test can compare against plain expected values.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.fragment.FragmentAnniversary;
import com.allelia.kcmtc.fragment.FragmentBirthday;
import com.allelia.kcmtc.fragment.FragmentCommittee;
import com.allelia.kcmtc.fragment.FragmentHistory;
import com.allelia.kcmtc.fragment.FragmentWorshipTime;
import com.allelia.kcmtc.util.RestManager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TabbedScreensTest {

    @Test
    public void birthdayAnniversaryShowsBothTabsOnBirthdays() {
        BirthdayAnniversary activity = Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Birthday", "Anniversary"), tabTitles(activity));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // A set ignores how many fragments of each class exist and their order; it only shows that
        // these two classes, and no others, are held.
        assertEquals(Set.of(FragmentBirthday.class, FragmentAnniversary.class), fragments(activity));
    }

    @Test
    public void aboutChurchOpensOnTheAskedTab() {
        // Points the REST base URL at a local port so requests made while the tabs load go to the
        // local machine rather than a real server.
        RestManager.url = "http://127.0.0.1:9/";
        // Registers Picasso's content provider, which Picasso uses to get its context, before the
        // activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent committee = new Intent(RuntimeEnvironment.getApplication(), AboutChurch.class).putExtra("tab", 2);
        AboutChurch activity = Robolectric.buildActivity(AboutChurch.class, committee).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("About Church", "History", "Committee Members", "Worship Timings"), tabTitles(activity));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // With the pager on page 2, the expected fragments are that page and its neighbours on
        // each side, pages 1 and 3; page 0's fragment is not expected to exist.
        assertEquals(Set.of(FragmentHistory.class, FragmentCommittee.class, FragmentWorshipTime.class), fragments(activity));
    }

    private static List<String> tabTitles(FragmentActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // Reads each tab's text by index, so the list also checks the order of the tabs.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private static Set<Class<?>> fragments(FragmentActivity activity) {
        Set<Class<?>> shown = new HashSet<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) shown.add(f.getClass());
        return shown;
    }
}
