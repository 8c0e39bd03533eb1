/*
 * Shows the church history text. onCreateView inflates the layout and binds its views.
 * onViewCreated then opens the local database, takes the last row of the history cursor, renders
 * its HTML content column into the text view, and closes both the cursor and the database.
 */
package com.allelia.kcmtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.database.Database;

public class FragmentHistory extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;
    @BindView(R.id.history_content)
    CustomTextView historyContent;


    /**
     * The page number is stored in the arguments under ARG_PAGE, but this class never reads it.
     */
    public static FragmentHistory newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentHistory fragment = new FragmentHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Database sqlDb=new Database(getContext());
        sqlDb.openToRead();
        Cursor c=sqlDb.get_history();
        // moveToLast shows only the final row in cursor order. An empty cursor returns false, and
        // the text keeps whatever the layout set.
        if(c.moveToLast()){
            // Html.fromHtml turns the stored markup into styled text before it is displayed.
            historyContent.setText(Html.fromHtml(c.getString(c.getColumnIndex("church_hist_content"))));
        }
        c.close();
        sqlDb.close();
    }
}
