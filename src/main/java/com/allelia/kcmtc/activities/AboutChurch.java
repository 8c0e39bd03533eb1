/*
 * Hosts the About Church pages in a ViewPager with tabs and opens on the page the caller asks for.
 */
package com.allelia.kcmtc.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.fragment.adapter.AboutChurchViewAdapter;
import com.allelia.kcmtc.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class AboutChurch extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.about_church;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("About Church");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new AboutChurchViewAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager reads the adapter's page titles, so the adapter has to be attached
        // first.
        tabLayout.setupWithViewPager(viewPager);
        // "tab" is the AboutChurchViewAdapter position to open on.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }
}
