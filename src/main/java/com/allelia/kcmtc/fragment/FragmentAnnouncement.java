/*
 * Lists news items read from the local database, or shows a placeholder frame when there are none.
 * onViewCreated calls init, which gives the list a vertical layout and loads rows through
 * getNewsList. It then either attaches a NewsAdapter or hides the list in favour of the
 * placeholder. The rows are loaded once for each created view.
 */
package com.allelia.kcmtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.NewsAdapter;
import com.allelia.kcmtc.adapter.NewsDataAdapter;
import com.allelia.kcmtc.database.Database;

import java.util.ArrayList;

public class FragmentAnnouncement extends Fragment {
    /**
     * Backing list handed to the adapter; getNewsList clears and refills this same object rather
     * than making a new one.
     */
    private ArrayList<NewsDataAdapter> mdata = new ArrayList<>();
    private NewsAdapter adapter;
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.rview_news_events)
    RecyclerView rviewNewsEvents;

    @BindView(R.id.no_news)
    FrameLayout noNews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_events, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    public static FragmentAnnouncement newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnnouncement fragment = new FragmentAnnouncement();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {

        rviewNewsEvents.setHasFixedSize(true);

        // A LinearLayoutManager lays rows out vertically by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rviewNewsEvents.setLayoutManager(layoutManager);
        // getNewsList refills mdata and returns the same list, so a recreated view lists each item
        // once.
        mdata = getNewsList();
        // An empty table hides the recycler and shows noNews, and no adapter is set in that case.
        if (mdata.size() > 0) {
            adapter = new NewsAdapter(getActivity(), mdata);
            rviewNewsEvents.setAdapter(adapter);
        } else {
            rviewNewsEvents.setVisibility(View.GONE);
            noNews.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads each row's id, title, date, year and content by column name, in cursor order.
     */
    private ArrayList<NewsDataAdapter> getNewsList() {
        mdata.clear();
        Database info = new Database(getActivity());
        info.openToRead();

        Cursor cursor = info.get_news();

        if (cursor.moveToFirst()) {
            do {

                mdata.add(new NewsDataAdapter(cursor.getString(cursor.getColumnIndex("news_id")), cursor.getString(cursor.getColumnIndex("news_title")),
                        cursor.getString(cursor.getColumnIndex("news_date")), cursor.getString(cursor.getColumnIndex("news_year")),
                        cursor.getString(cursor.getColumnIndex("news_content"))));
            }
            while (cursor.moveToNext());
        }
        // Cursor and handle are closed before returning; the list already holds the strings read
        // from them.
        cursor.close();
        info.close();


        return mdata;
    }

}
