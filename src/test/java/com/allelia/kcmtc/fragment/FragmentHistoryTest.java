/*
 * Stores two history rows, builds FragmentHistory on the AboutChurch screen, and checks that its
 * history_content view shows the row with id "2", rendered from HTML, instead of the older row.
 */
package com.allelia.kcmtc.fragment;

import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.db;
import static com.allelia.kcmtc.fragment.FragmentBirthdayTest.fragment;
import static com.allelia.kcmtc.fragment.FragmentContactTest.aboutChurch;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHistoryTest {

    @Test
    public void showsTheLatestStoredHistoryAsHtml() {
        Database db = db();
        db.insert_history("1", "<p>Old text</p>", "");
        db.insert_history("2", "<p>Founded in <b>1965</b> by the first families.</p>", "");
        db.close();

        TextView content = fragment(aboutChurch(0).get(), FragmentHistory.class).getView().findViewById(R.id.history_content);
        // The HTML rendering drops the tags, and the paragraph leaves trailing line breaks, so the
        // text is trimmed before it is compared.
        assertEquals("Founded in 1965 by the first families.", content.getText().toString().trim());
        Spanned html = (Spanned) content.getText();
        // The <b>1965</b> in the second row must come through as exactly one StyleSpan.
        assertEquals(1, html.getSpans(0, html.length(), StyleSpan.class).length);
    }
}
