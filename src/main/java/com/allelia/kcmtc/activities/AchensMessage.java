/*
 * Shows four messages read from the local database, each stored as HTML and rendered into its own
 * text view. The database is open for reading only while onCreate runs.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.util.BaseActivity;

public class AchensMessage extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.achens_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Achen's Message");
        Database db = new Database(context);
        db.openToRead();
        // Only the last row of the cursor is shown; with no rows the views keep whatever the
        // layout gives them.
        Cursor c = db.getachenMessage();
        // The stored messages are HTML, rendered as the history tab renders its content.
        if (c.moveToLast()) {
            ((CustomTextView) findViewById(R.id.vicar_message)).setText(Html.fromHtml(c.getString(c.getColumnIndex("vicar_message"))));
            ((CustomTextView) findViewById(R.id.asst_vicar_message)).setText(Html.fromHtml(c.getString(c.getColumnIndex("asst_vicar_message"))));
            ((CustomTextView) findViewById(R.id.secretary_message)).setText(Html.fromHtml(c.getString(c.getColumnIndex("secretary_message"))));
            ((CustomTextView) findViewById(R.id.vicar_schedule)).setText(Html.fromHtml(c.getString(c.getColumnIndex("vicar_schedule"))));
        }
        // The cursor is closed before the database it came from.
        c.close();
        db.close();
    }
}
