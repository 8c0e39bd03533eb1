/*
 * Builds the four tabs of a fragment pager. The pager calls getCount for the number of pages, then
 * getItem to create each page's fragment and getPageTitle for its tab label. All three methods
 * index the same positions, so the fragment order in the switch, the tabname order and pagecount
 * must change together. Because this is a FragmentStatePagerAdapter, pages that leave the screen
 * may be destroyed and later rebuilt through another getItem call.
 */
package com.allelia.kcmtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.kcmtc.fragment.FragmentCommittee;
import com.allelia.kcmtc.fragment.FragmentContact;
import com.allelia.kcmtc.fragment.FragmentHistory;
import com.allelia.kcmtc.fragment.FragmentWorshipTime;

public class AboutChurchViewAdapter extends FragmentStatePagerAdapter {

    private final int pagecount = 4;
    /**
     * Position 0 is labelled "About Church" but gets FragmentContact from getItem. The pairing is
     * purely by index. An index outside 0..3 throws ArrayIndexOutOfBoundsException in
     * getPageTitle.
     */
    private String tabname[] = {"About Church", "History", "Committee Members", "Worship Timings"};

    public AboutChurchViewAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets a one-based page number; for example, position 2 builds
        // FragmentCommittee with 2 + 1 = 3.
        switch (position) {
            case 0:
                return FragmentContact.newInstance(position + 1);
            case 1:
                return FragmentHistory.newInstance(position + 1);
            case 2:
                return FragmentCommittee.newInstance(position + 1);
            case 3:
                return FragmentWorshipTime.newInstance(position + 1);
        }
        // Reached only for positions outside 0..3, which getCount keeps the pager from requesting.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }
}
