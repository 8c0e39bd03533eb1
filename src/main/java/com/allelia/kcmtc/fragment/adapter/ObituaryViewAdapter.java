/*
 * Builds a two-tab fragment pager. getCount reports two pages, getItem creates the fragment for
 * each position and getPageTitle labels it from tabname. The switch cases, the title array and
 * pagecount share one index order and must be kept in step.
 */
package com.allelia.kcmtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.kcmtc.fragment.FragmentAnnouncement;
import com.allelia.kcmtc.fragment.FragmentObituary;

public class ObituaryViewAdapter extends FragmentStatePagerAdapter {

    private final int pagecount = 2;
    private String tabname[] = {"Announcements", "Obituary"};

    public ObituaryViewAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each fragment is given a one-based number, so position 0 passes 1 and position 1
                // passes 2.
                return FragmentAnnouncement.newInstance(position + 1);
            case 1:
                return FragmentObituary.newInstance(position + 1);
        }
        // Returned only for positions other than 0 and 1, which lie past getCount.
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
