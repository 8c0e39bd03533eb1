/*
 * Backs a two-tab pager: page 0 is a birthday fragment and page 1 an anniversary fragment, each
 * built with its one-based page number and titled from tabname.
 */
package com.allelia.kcmtc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.kcmtc.fragment.FragmentAnniversary;
import com.allelia.kcmtc.fragment.FragmentBirthday;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final int pagecount = 2;
    private String[] tabname = { "Birthday" , "Anniversary" };

    public FragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 pass 1 and 2 to newInstance; the pager asks only for positions below
        // getCount.
        switch (position){
            case 0 :
                return FragmentBirthday.newInstance(position +1 );
            case 1 :
                return FragmentAnniversary.newInstance(position +1 );
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by position, so tabname needs at least pagecount entries.
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }
}
