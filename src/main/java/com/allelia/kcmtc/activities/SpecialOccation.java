/*
 * Lists the readings for one special occasion and shows a tapped reading in a dialog. The "Title"
 * extra serves twice: as HTML it becomes the plain-text toolbar and dialog title, and unchanged it
 * is the key passed to get_specialoccasions. The activity itself is the adapter's GetVerse
 * callback.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.SpecialOcasionDetailsAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.BaseActivity;

import java.util.ArrayList;

public class SpecialOccation extends BaseActivity implements SpecialOcasionDetailsAdapter.GetVerse {

    /**
     * Plain-text form of the occasion title, kept for the dialog that GetVerse opens.
     */
    private String title;

    @Override
    protected int getLayoutResource() {
        return R.layout.special_occation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may carry HTML markup, so it is converted to plain text for display; the query
        // below still uses the raw extra.
        title = Html.fromHtml(getIntent().getStringExtra("Title")).toString();
        setToolBar(title);
        ArrayList<String> readings = new ArrayList<>();
        Database mDatabase = new Database(this);
        mDatabase.openToRead();
        Cursor cursor = mDatabase.get_specialoccasions(getIntent().getStringExtra("Title"));
        while (cursor.moveToNext()) {
            // One reading per row, kept in cursor order; each string is HTML and is rendered only
            // when the dialog opens.
            readings.add(cursor.getString(cursor.getColumnIndex("readings")));
        }
        cursor.close();
        mDatabase.close();
        RecyclerView mRecyclerView = findViewById(R.id.rview_readings);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing this lets a tapped row call back into GetVerse.
        mRecyclerView.setAdapter(new SpecialOcasionDetailsAdapter(context, readings, this));
    }

    // The tapped reading, shown rendered in a dialog titled with the occasion.
    @Override
    public void GetVerse(String Name) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(Html.fromHtml(Name))
                .setPositiveButton("OK", null).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; super still sees the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
