/*
 * Fills two lists from the local database: the lectionary weeks of the current month, and the
 * titles of the special occasions. Each month row whose name contains the current month's English
 * name has its weeks turned into one four-line entry apiece, shown through a plain ArrayAdapter;
 * the occasion titles go to a RecyclerView through SpecialOcationAdapter.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.SpecialOcationAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Lectionary extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.lectionary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Lectionary");
        ArrayList<String> weeks = new ArrayList<>();
        ArrayList<String> occasions = new ArrayList<>();
        // The month column holds the month's English name, e.g. "November" (or "November 2024").
        String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date()).toLowerCase();
        Database mDatabase = new Database(this);
        mDatabase.openToRead();
        Cursor months = mDatabase.Get_Lectionary_Month();
        // Every matching month row contributes its weeks, in cursor order; if none matches, the
        // list stays empty.
        while (months.moveToNext()) {
            if (months.getString(0).toLowerCase().contains(month)) {
                Cursor c = mDatabase.Get_Lectionary_Weeks(months.getString(0));
                while (c.moveToNext()) {
                    // Entry layout: date and tittle, then the two lessons, the two gospels and the
                    // two readings, each pair joined by a comma on its own line.
                    weeks.add(c.getString(c.getColumnIndex("date")) + "  " + c.getString(c.getColumnIndex("tittle"))
                            + "\nLessons: " + c.getString(c.getColumnIndex("lesson1")) + ", " + c.getString(c.getColumnIndex("lesson2"))
                            + "\nGospels: " + c.getString(c.getColumnIndex("gospel1")) + ", " + c.getString(c.getColumnIndex("gospel2"))
                            + "\nReadings: " + c.getString(c.getColumnIndex("reading1")) + ", " + c.getString(c.getColumnIndex("reading2")));
                }
                // Each weeks cursor is closed before the next month row is read; all cursors close
                // before the database does.
                c.close();
            }
        }
        months.close();
        Cursor cursor = mDatabase.get_specialoccasions();
        while (cursor.moveToNext()) {
            occasions.add(cursor.getString(cursor.getColumnIndex("tittle")));
        }
        cursor.close();
        mDatabase.close();
        ((ListView) findViewById(R.id.list_lectionary)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, weeks));
        RecyclerView mRecyclerView = findViewById(R.id.rview_occasions);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new SpecialOcationAdapter(context, occasions));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen; the call still falls through to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
