/*
 * Lists parish members in a searchable RecyclerView with a letter fast-scroll index and a
 * right-hand drawer of prayer groups. On create it wires the views, then an AsyncTask reads all
 * prayer groups, all members and the full list's letter index from Database in the background, and
 * builds both adapters on the UI thread. A list of prayer group ids arrives over EventBus and
 * narrows the members to those groups. Typing in the search box narrows either the whole list or
 * that group subset, by name or by place. Each narrowing recomputes tempmapIndext, which is handed
 * to the adapter together with the list, while mapIndext stays the index of the unfiltered list.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.FastScrollRecycler.FastScrollRecyclerViewItemDecoration;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.FilterAdapter;
import com.allelia.kcmtc.adapter.MyAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.ParishMemberData;
import com.allelia.kcmtc.model.PrayerGroupData;
import com.allelia.kcmtc.util.BaseActivity;
import com.allelia.kcmtc.util.Singleton;
import com.allelia.kcmtc.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParishDirectory extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private ArrayList<ParishMemberData> mParishMember;
    private MyAdapter mAdapter;
    private View menuLayout;
    private FrameLayout layout;
    private RecyclerView rfilter_group;
    private ImageView filter_back, search, close, back_button;
    private ImageButton filter_bt, person_search, place_search;
    private FilterAdapter adapter;
    private DrawerLayout drawerLayout;
    private TextView activity_name;
    /**
     * Members of the currently selected prayer groups; filter clears and refills this same list on
     * every call, and while a group filter is on, searches scan it instead of mParishMember.
     */
    ArrayList<ParishMemberData> tempdataset = new ArrayList<>();
    /**
     * Letter-to-position index for the unfiltered member list, loaded from the database in
     * FetchData.
     */
    HashMap<String, Integer> mapIndext = new HashMap<>();
    /**
     * Index for the most recent filtered or searched result, rebuilt by filter, Searchfilter and
     * SearchPlace before the adapter receives it.
     */
    HashMap<String, Integer> tempmapIndext = new HashMap<>();
    @BindView(R.id.search_name)
    EditText searchName;
    ArrayList<PrayerGroupData> prayer_group = new ArrayList<>();
    private int searchtype = 0;  //0- by Person 1-by Place
    /**
     * Prayer group ids last received over EventBus; a non-empty list means the group filter is on,
     * and searches are then limited to tempdataset.
     */
    private ArrayList<String> prayergroupquery = new ArrayList<>();
    /**
     * Fixed A to Z order that gives every letter an index entry, including letters that no name
     * starts with.
     */
    static String[] Alpha = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before Listners, which attaches its watchers to the bound
        // searchName.
        ButterKnife.bind(this);
        // init assigns layout, which the filter drawer is inflated into just below.
        init();
        Singleton.getInstance().filterData = new ArrayList<>();
        mParishMember = new ArrayList<>();
        LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns the root, so menuLayout is the FrameLayout
        // itself and the lookups below search the drawer inflated inside it.
        menuLayout=inflater.inflate(R.layout.filter_layout,layout,true);
        rfilter_group=menuLayout.findViewById(R.id.rview_group);
        filter_back = menuLayout.findViewById(R.id.filter_back);
        filter_back.setOnClickListener(this);
        search = menuLayout.findViewById(R.id.search_group_bt);
        search.setOnClickListener(this);
        close = menuLayout.findViewById(R.id.close_search);
        close.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Listners();
        // mAdapter stays null until this task's onPostExecute runs.
        new LongOperation().execute();

    }

    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text narrows by name or by place according to searchtype, and both
                // searches also respect the current group selection.
                if (s.length() > 0) {
                    if (searchtype == 0) {
                        mAdapter.setFilter(Searchfilter(s.toString()), tempmapIndext);
                    } else {
                        mAdapter.setFilter(SearchPlace(s.toString()), tempmapIndext);
                    }
                } else {
                    // When the box is emptied by deleting characters (before > 0), the list
                    // returns to the group-filtered set, or, with no groups selected, to the full
                    // list with its stored index.
                    if (before > 0) {
                        if (prayergroupquery.size() > 0) {
                            mAdapter.setFilter(filter(prayergroupquery), tempmapIndext);
                        } else {
                            mAdapter.setFilter(mParishMember, mapIndext);
                        }

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchName.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so Done from the keyboard hides it even when event is
            // null; returning false lets default handling continue.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideSoftKeyboard(ParishDirectory.this);
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first; onStop unregisters, and the next onResume registers again.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the LongOperation background thread and refills mParishMember, prayer_group and
     * mapIndext in place; the adapters are built from these same lists afterwards.
     */
    private void FetchData() {
        mParishMember.clear();
        prayer_group.clear();
        ParishMemberData pr;
        PrayerGroupData group;
        Database db = new Database(this);
        db.openToRead();
        Cursor p = db.getDistinctPrayerGroup();
        if (p.moveToFirst()) {
            do {
                group = new PrayerGroupData(p.getString(p.getColumnIndex("prayer_group_id")), p.getString(p.getColumnIndex("prayer_group")));
                prayer_group.add(group);
            } while (p.moveToNext());
        }
        p.close();
        Database db1 = new Database(this);
        db1.openToRead();
        Cursor c = db1.getallMembers();
        if (c.moveToFirst()) {
            do {
                pr = new ParishMemberData(
                        c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("image")),
                        c.getString(c.getColumnIndex("prayer_group")),
                        c.getString(c.getColumnIndex("prayer_group_id")),
                        c.getString(c.getColumnIndex("residence_location")),
                        c.getString(c.getColumnIndex("membership_no")),
                        c.getString(c.getColumnIndex("petname"))
                );
                mParishMember.add(pr);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        Cursor ci = db1.get_DirectoryMapIndex();
        if (ci.moveToFirst()) {
            // The old index is cleared only when the index query returns rows, so an empty result
            // leaves mapIndext as it was.
            mapIndext.clear();
            do {
                // Column 0 is the letter key and column 1 is its list position.
                mapIndext.put(ci.getString(0), ci.getInt(1));
            } while (ci.moveToNext());
        }
        ci.close();
        db1.close();
    }

    // Maps every letter A-Z to the list position of the first name starting with it
    // (or the nearest preceding letter's position when none does)
    public static HashMap<String, Integer> calculateIndexesForName(ArrayList<String> sortedItems) {
        List<String> listData = new ArrayList<>();
        List<String> listDataNew = new ArrayList<>();
        List<Integer> listPositionNew = new ArrayList<>();
        HashMap<String, Integer> mapIndex = new LinkedHashMap<>();
        HashMap<String, Integer> indexPositionMap = new LinkedHashMap<>();

        // Records the first position of each upper-cased first letter and ignores later names with
        // the same letter, so the positions mark group starts only when the input is sorted by
        // name; "anna" counts under A.
        for (int sortedItem = 0; sortedItem < sortedItems.size(); sortedItem++) {

            String Char = sortedItems.get(sortedItem).substring(0, 1).toUpperCase();

            if (!indexPositionMap.containsKey(Char)) {
                indexPositionMap.put(Char, sortedItem);
                listData.add("" + Char);  // collect each first letter
            }
        }
        // match turns true at the first letter that some name starts with; letters before it map
        // to 0, and letters after it with no names copy the previous letter's position.
        boolean match = false;
        for (int c = 0; c < Alpha.length; c++) {
            // The position is looked up by the letter itself, so a first letter outside A to Z
            // (a digit or a space) shifts no letter after it.
            if (listData.contains(Alpha[c])) {
                match = true;
                listDataNew.add(Alpha[c]);
                listPositionNew.add(indexPositionMap.get(Alpha[c]));
            } else {
                if (!match) {
                    listDataNew.add(Alpha[c]);
                    listPositionNew.add(0);
                } else {
                    listDataNew.add(Alpha[c]);
                    // Example: names Anna, Ben, Dan give A 0, B 1, C 1 copied from B, D 2, and E
                    // to Z all 2; names Carl, Dan give A, B and C 0 and D 1.
                    listPositionNew.add(listPositionNew.get(c - 1));
                }
            }
        }
        // LinkedHashMap keeps the returned entries in A to Z order.
        for (int index = 0; index < listDataNew.size(); index++) {
            mapIndex.put(listDataNew.get(index), listPositionNew.get(index));
        }
        return mapIndex;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the received group ids before filtering so that later searches know a group filter is
     * active; an empty list restores the full list and its stored index through refresh rather
     * than setFilter.
     */
    @Subscribe
    public void onSmsReceived(ArrayList<String> event) {
        prayergroupquery = event;
        if (event.size() == 0) {
            mAdapter.refresh(mParishMember, mapIndext);
        } else {
            mAdapter.setFilter(filter(prayergroupquery), tempmapIndext);
        }
    }

    // Filter members by the selected prayer group ids
    private ArrayList<ParishMemberData> filter(ArrayList<String> query) {
        // tempdataset is reused, so each call discards the previous group result.
        tempdataset.clear();
        ArrayList<String> letter = new ArrayList<>();
        try {
            for (ParishMemberData d : mParishMember) {
                // A member is added once per matching id in query, so a repeated id adds it twice;
                // the order follows mParishMember.
                for (int i = 0; i < query.size(); i++) {
                    if (d.getPrayer_group_id().equals(query.get(i))) {
                        tempdataset.add(d);
                        letter.add(d.getName());
                    }
                }
            }
            tempmapIndext = calculateIndexesForName(letter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempdataset;
    }

    // Search by Name
    private ArrayList<ParishMemberData> Searchfilter(String query) {
        ArrayList<ParishMemberData> filterUsers = new ArrayList<>();
        ArrayList<String> letter = new ArrayList<>();
        try {
            // With groups selected only tempdataset is searched, so results stay within those
            // groups.
            if(prayergroupquery.size()>0) {
                for (ParishMemberData d : tempdataset) {
                    // A name matches by case-insensitive substring, but an internal id matches
                    // only when it equals the whole query ignoring case; for example "jo" matches
                    // the name "John" but matches an id only if the id is exactly "jo".
                    if (d.getName().toLowerCase().contains(query.toLowerCase())||d.getInternalId().toLowerCase().equals(query.toLowerCase())) {
                        filterUsers.add(d);
                        letter.add(d.getName());
                    }
                }
            }else {
                for (int i = 0; i < mParishMember.size(); i++) {
                    if (mParishMember.get(i).getName().toLowerCase().contains(query.toLowerCase())||mParishMember.get(i).getInternalId().toLowerCase().equals(query.toLowerCase())) {
                        filterUsers.add(mParishMember.get(i));
                        letter.add(mParishMember.get(i).getName());
                    }
                }
            }
            tempmapIndext = calculateIndexesForName(letter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterUsers;
    }


    // Search by Place
    private ArrayList<ParishMemberData> SearchPlace(String query) {
        ArrayList<ParishMemberData> filterUsers = new ArrayList<>();
        ArrayList<String> letter = new ArrayList<>();
        try {

            if(prayergroupquery.size()>0) {
                for (ParishMemberData d : tempdataset) {
                    // Only the address is compared, by case-insensitive substring, yet the index
                    // is still built from names, so fast scrolling follows the names of the
                    // matched members.
                    if (d.getAddress().toLowerCase().contains(query.toLowerCase())) {
                        filterUsers.add(d);
                        letter.add(d.getName());

                    }
                }
            }else {
                for (int i = 0; i < mParishMember.size(); i++) {
                    if (mParishMember.get(i).getAddress().toLowerCase().contains(query.toLowerCase())) {
                        filterUsers.add(mParishMember.get(i));
                        letter.add(mParishMember.get(i).getName());
                    }
                }
            }
            tempmapIndext = calculateIndexesForName(letter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterUsers;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The toolbar filter button and the drawer's back arrow both toggle the right-hand
            // drawer.
            case R.id.filter_button:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.search_back:
              onBackPressed();
                break;
            case R.id.person_search:
                // Changing searchtype does not rerun the current text; it takes effect at the next
                // text change.
                searchtype = 0;
                break;
            case R.id.place_search:
                searchtype = 1;
                break;
            case R.id.filter_back:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.parish_directory;
    }

    // Loads members and prayer groups off the UI thread, then sets up both lists
    private class LongOperation extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... params) {
            FetchData();
            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the views and adapters are set up here,
            // after FetchData has filled the lists.
            ShowDialog(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(context);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The member adapter starts with the full list and its database index; later narrowing
            // replaces them through setFilter or refresh.
            mAdapter = new MyAdapter(context, mParishMember, mapIndext, prayer_group);
            mRecyclerView.setAdapter(mAdapter);

            rfilter_group.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rfilter_group.setLayoutManager(layoutManager);
            adapter = new FilterAdapter(context, prayer_group);
            adapter.setHasStableIds(true);
            rfilter_group.setAdapter(adapter);

        }

        @Override
        protected void onPreExecute() {
            ShowDialog(true);
        }
    }

    /**
     * Looks up the views that ButterKnife does not bind and makes this activity their click
     * listener; layout and drawerLayout must be set before onCreate inflates the drawer and before
     * any drawer toggle.
     */
    private void init() {
        activity_name = (TextView) findViewById(R.id.activity_name);
        activity_name.setText("Members List");
        back_button = (ImageView) findViewById(R.id.search_back);
        back_button.setOnClickListener(this);
        filter_bt = (ImageButton) findViewById(R.id.filter_button);
        filter_bt.setOnClickListener(this);
        person_search = (ImageButton) findViewById(R.id.person_search);
        person_search.setOnClickListener(this);
        place_search = (ImageButton) findViewById(R.id.place_search);
        place_search.setOnClickListener(this);
        layout = (FrameLayout) findViewById(R.id.filter_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout1);
    }

}
