/*
 * Shows a searchable list of ex-members read from the local database. onCreate binds the views,
 * wires the search box and then starts a background task that fills mParishMember; the adapter is
 * only created and attached when that task finishes. Text typed in the search box replaces the
 * adapter's list with matches from the full list, while clearing the box restores it.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.ExMembersAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.ParishMemberData;
import com.allelia.kcmtc.util.BaseActivity;
import com.allelia.kcmtc.util.Util;

import java.util.ArrayList;

public class ExMembers extends BaseActivity {
    /**
     * Full, unfiltered result of the last load; every search filters this list.
     */
    private ArrayList<ParishMemberData> mParishMember;

    @BindView(R.id.search_name)
    EditText searchName;

    private ExMembersAdapter mAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.ex_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds searchName through ButterKnife; the recycler view is looked up directly instead.
        ButterKnife.bind(this);
        setToolBar("Ex-Members List");
        mParishMember = new ArrayList<>();
        mRecyclerView = findViewById(R.id.rview_members);
        // Tells the RecyclerView that item changes do not change its own size, so it can skip some
        // layout passes.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Listners();
        // Starts the load only after the listeners are set; mAdapter stays null until the task
        // finishes.
        new LongOperation().execute();
    }

    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters the full list, e.g. typing "jo" shows every name
                // containing "jo" in any case.
                if (s.length() > 0) {
                    mAdapter.setFilter(Searchfilter(s.toString()));
                } else if (before > 0) {
                    mAdapter.setFilter(mParishMember);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchName.setOnEditorActionListener((view, i, event) -> {
            // Handles both a hardware Enter key and the keyboard's Done action; returning false
            // leaves the default handling in place.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                Util.hideSoftKeyboard(ExMembers.this);
            }
            return false;
        });

    }

    // Loads the ex-members from the local database off the UI thread
    private class LongOperation extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the UI thread and fills mParishMember in place.
            FetchData();
            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the progress dialog is hidden and the list
            // shown here.
            ShowDialog(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new ExMembersAdapter(context, mParishMember);
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            ShowDialog(true);
        }
    }

    private void FetchData() {
        // Clearing first keeps a repeated load from duplicating rows.
        mParishMember.clear();
        Database mDatabase = new Database(this);
        mDatabase.openToRead();
        Cursor cursor = mDatabase.getallExMembers();
        // moveToFirst returns false on an empty result, so the list simply stays empty.
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by name; the order of arguments must match the ParishMemberData
                // constructor.
                mParishMember.add(new ParishMemberData(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("image")),
                        cursor.getString(cursor.getColumnIndex("prayer_group")),
                        cursor.getString(cursor.getColumnIndex("prayer_group_id")),
                        cursor.getString(cursor.getColumnIndex("residence_location")),
                        cursor.getString(cursor.getColumnIndex("membership_no")),
                        cursor.getString(cursor.getColumnIndex("petname")))
                );
            } while (cursor.moveToNext());
        }
        mDatabase.close();
        cursor.close();
    }

    /**
     * Builds a new list so mParishMember stays intact; names match by substring, internal ids only
     * as a whole, both ignoring case, e.g. "A12" matches id "a12" but not "a123".
     */
    private ArrayList<ParishMemberData> Searchfilter(String query) {
        ArrayList<ParishMemberData> filteredList = new ArrayList<>();
        // If any entry throws, e.g. on a null name, the trace is printed and the matches found so
        // far are returned.
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                if (mParishMember.get(i).getName().toLowerCase().contains(query.toLowerCase()) || mParishMember.get(i).getInternalId().toLowerCase().equals(query.toLowerCase())) {
                    filteredList.add(mParishMember.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredList;
    }
}
