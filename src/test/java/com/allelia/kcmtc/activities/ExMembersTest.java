package com.allelia.kcmtc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.database.Database;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExMembersTest {

    static void member(Database db, String id, String name, String delStatus) {
        db.Member_Insert(id, "M" + id, name, "", id, "Self", "1", "", "", "", "", "", "", "",
                "1", "Group A", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", delStatus);
    }

    static List<String> shownNames(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.hof_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsExMembersOnlyAndFiltersThemByName() {
        Database db = new Database(RuntimeEnvironment.getApplication()).openToRead();
        member(db, "1", "Thomas Mathew", "2");
        member(db, "2", "Anna George", "2");
        member(db, "3", "Joseph Varghese", "0");
        member(db, "4", "Mary Thomas", "1");
        db.close();

        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ExMembers activity = Robolectric.buildActivity(ExMembers.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rview_members);
        assertEquals(List.of("Anna George", "Thomas Mathew"), shownNames(list));

        EditText search = activity.findViewById(R.id.search_name);
        search.setText("thom");
        assertEquals(List.of("Thomas Mathew"), shownNames(list));
        search.setText("");
        assertEquals(List.of("Anna George", "Thomas Mathew"), shownNames(list));
    }
}
