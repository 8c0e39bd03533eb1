/*
 * Checks that AchensMessage shows the message row stored in the local database, with the HTML
 * markup removed from the first message.
 */
package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchensMessageTest {

    @Test
    public void showsTheStoredMessagesAsText() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        // After the id come the first message, the second message, a date, the third message and
        // the schedule, matching the views checked below; the first message holds HTML to test
        // that it is shown as plain text.
        db.insert_message("1", "<p><b>Peace</b> be with you</p>", "Welcome all", "2024-01-01",
                "Annual meeting on 5th", "Mass at 7 am");
        db.close();

        AchensMessage activity = Robolectric.buildActivity(AchensMessage.class).setup().get();

        assertEquals("Peace be with you", text(activity, R.id.vicar_message));
        assertEquals("Welcome all", text(activity, R.id.asst_vicar_message));
        assertEquals("Annual meeting on 5th", text(activity, R.id.secretary_message));
        assertEquals("Mass at 7 am", text(activity, R.id.vicar_schedule));
    }

    private static String text(AchensMessage activity, int id) {
        // trim removes whitespace around the shown text, such as line breaks that a paragraph tag
        // can leave.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }
}
