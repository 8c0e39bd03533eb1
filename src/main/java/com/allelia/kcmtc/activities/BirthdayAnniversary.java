/*
 * Shows FragmentAdapter's pages in a ViewPager under tabs; the adapter is set before
 * setupWithViewPager because the TabLayout takes its tab count and titles from it.
 */
package com.allelia.kcmtc.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.FragmentAdapter;
import com.allelia.kcmtc.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class BirthdayAnniversary extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.birthday_anniversary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Birthday & Anniversary");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
