/*
 * Lists obituaries from the local database in a vertical RecyclerView, or shows a placeholder when
 * there are none. onViewCreated fills mdataset through getObituaryList and then calls ini. ini
 * either attaches an adapter over that list or hides the RecyclerView and shows the placeholder.
 * The database is read once each time the view is created.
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
import com.allelia.kcmtc.adapter.ObituaryAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.ObituaryDataAdapter;

import java.util.ArrayList;

public class FragmentObituary extends Fragment {

    /**
     * This is the argument key newInstance uses. Its value differs from the ARG_PAGE key of the
     * other fragments in this package.
     */
    public static final String ARG_PAGE = "ARG_PAGE1";

    /**
     * getObituaryList refills this same list on each load.
     */
    private ArrayList<ObituaryDataAdapter> mdataset=new ArrayList<>();

    @BindView(R.id.rview_obituary)
    RecyclerView rviewObituary;
    @BindView(R.id.no_obituary)
    FrameLayout noObituary;

    /**
     * The adapter is only created when the list is non-empty, and it stays null otherwise.
     */
    private ObituaryAdapter mAdapter;


    public static FragmentObituary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentObituary fragment = new FragmentObituary();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obituary_fragment, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        // getObituaryList clears and refills mdataset and returns that same object, so this
        // assignment keeps the same list instance.
        mdataset=getObituaryList();
        ini();
    }

    private void ini(){
        rviewObituary.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rviewObituary.setLayoutManager(linearLayoutManager);
        // An empty list sets no adapter. The RecyclerView is removed from the layout with GONE,
        // and the placeholder frame is shown.
        if(mdataset.size() > 0) {
            mAdapter = new ObituaryAdapter(getContext(),mdataset);
            rviewObituary.setAdapter(mAdapter);
        }else{
            rviewObituary.setVisibility(View.GONE);
            noObituary.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each cursor row becomes one entry built from five string columns read by name: id, name,
     * description, date and url, in that order.
     */
    private ArrayList<ObituaryDataAdapter> getObituaryList(){
        mdataset.clear();
        Database sqlDb=new Database(getContext());
        sqlDb.openToRead();
        Cursor c=sqlDb.get_obituary();
        // moveToFirst returns false on an empty cursor, so the do-while runs only when at least
        // one row exists.
        if(c.moveToFirst()) {
            do {
                mdataset.add(new ObituaryDataAdapter(c.getString(c.getColumnIndex("obituary_id")),
                        c.getString(c.getColumnIndex("obituary_name")),
                        c.getString(c.getColumnIndex("obituary_description")),
                        c.getString(c.getColumnIndex("obituary_date")),
                        c.getString(c.getColumnIndex("obituary_url"))));
            } while (c.moveToNext());
        }
        c.close();
        sqlDb.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
