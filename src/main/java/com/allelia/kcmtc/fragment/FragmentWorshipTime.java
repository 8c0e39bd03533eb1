/*
 * Shows worship times from a local table, which it keeps in sync with a server. onViewCreated
 * starts fetchData and then immediately reads the table into the adapter. Retrofit's enqueue
 * returns at once, so the list shows the table as it was before this response. The callback
 * updates the table but never refreshes the adapter, so its changes appear the next time the view
 * is created. A successful response deletes rows flagged for deletion, upserts the others, and
 * then saves the response's modified date.
 */
package com.allelia.kcmtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.WorshipAdapter;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.RequestData;
import com.allelia.kcmtc.model.WorshipDataAdapter;
import com.allelia.kcmtc.model.worshiptime.Workshiptime;
import com.allelia.kcmtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.kcmtc.util.CommonUtil;
import com.allelia.kcmtc.util.RestManager;
import com.allelia.kcmtc.util.SharedPrefsUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWorshipTime extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rview_worship)
    RecyclerView rviewWorship;

    private WorshipAdapter mAdapter;
    /**
     * The layout manager is created after fetchData starts. Because the request is asynchronous,
     * this order has no effect on the rows shown.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    public static FragmentWorshipTime newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentWorshipTime fragment = new FragmentWorshipTime();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worship, container, false);
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        rviewWorship.setHasFixedSize(true);
        fetchData();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rviewWorship.setLayoutManager(mLayoutManager);
        mAdapter = new WorshipAdapter(getContext(),getArrayList());
        rviewWorship.setAdapter(mAdapter);
    }

    /**
     * Builds a request from the device type, the Android ID, a generated key and the last saved
     * worship date, then enqueues it. Results only reach the database inside the callback.
     */
    private void fetchData(){
        // The request is skipped when the server's worship date equals the one saved by the last
        // fetch; any difference, including a first run, triggers it.
        if(!SharedPrefsUtils.get_worship_server(getContext()).toString().equals(SharedPrefsUtils.get_worship_date(getContext()))) {
            String device_type = "android";
            // ANDROID_ID is the per-device identifier from the system settings provider, read
            // through the content resolver.
            String device_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String device_key = CommonUtil.generateKey(getContext());
            // The date saved by the last successful sync is sent along with the request. On a
            // first run this is whatever SharedPrefsUtils returns by default.
            String device_date = SharedPrefsUtils.get_worship_date(getContext());
            RequestData requestData = new RequestData(device_type, device_id, device_key, device_date);

            Call<WorshipTimeResponse> call = RestManager.WorshipTime(getContext(), requestData);
            call.enqueue(new Callback<WorshipTimeResponse>() {
                @Override
                public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                    // Once the screen is left there is no context; the next visit fetches again.
                    if (getContext() == null) return;
                    Database sqlDb = new Database(getContext());
                    sqlDb.openToWrite();
                    // A null body or a status other than 1 writes nothing and leaves the saved
                    // date unchanged. The database is still closed below.
                    if (response.body() != null) {
                        if (response.body().getStatus() == 1) {
                            for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                                // Deletion is signalled by the exact string "1". For example, an
                                // item with del_status "1" and id 7 removes row 7, while "0" sends
                                // it to the update and insert path.
                                if (response.body().getWorkshiptime().get(i).getDel_status().equals("1")) {
                                    sqlDb.delete_worship(response.body().getWorkshiptime().get(i).getId());
                                } else {
                                    long id = sqlDb.update_worship(response.body().getWorkshiptime().get(i).getId(),
                                            response.body().getWorkshiptime().get(i).getTitle(),
                                            response.body().getWorkshiptime().get(i).getDay(),
                                            response.body().getWorkshiptime().get(i).getTime(),
                                            response.body().getWorkshiptime().get(i).getLast_modified());
                                    // no existing row was updated, so insert it
                                    if (id == 0) {
                                        sqlDb.insert_worship(response.body().getWorkshiptime().get(i).getId(),
                                                response.body().getWorkshiptime().get(i).getTitle(),
                                                response.body().getWorkshiptime().get(i).getDay(),
                                                response.body().getWorkshiptime().get(i).getTime(),
                                                response.body().getWorkshiptime().get(i).getLast_modified());
                                    }
                                }
                            }
                            // The date is saved only after every item has been applied, so if
                            // processing stops partway the old date remains and the next visit
                            // requests again.
                            SharedPrefsUtils.set_worship_date(getContext(), response.body().getModified_date());
                        }
                    }
                    sqlDb.close();
                }

                @Override
                public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                    // A transport failure only shows a toast, while the screen is still shown; the
                    // local table and saved date stay as they were.
                    if (getContext() != null)
                        Toast.makeText(getContext(), "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns a new list of the worship table's rows with id, title, day and time read by column
     * name. An empty table gives an empty list, and unlike the obituary screen no placeholder is
     * shown.
     */
    private ArrayList<WorshipDataAdapter> getArrayList(){
        Database sqlDb=new Database(getContext());
        sqlDb.openToRead();
        ArrayList<WorshipDataAdapter> mdataset=new ArrayList<>();
        Cursor c=sqlDb.get_worship();
        if(c.moveToFirst()) {
            do {
                mdataset.add(new WorshipDataAdapter(c.getString(c.getColumnIndex("worship_id")),
                        c.getString(c.getColumnIndex("worship_title")),
                        c.getString(c.getColumnIndex("worship_day")),
                        c.getString(c.getColumnIndex("worship_time"))));
            } while (c.moveToNext());
        }
        c.close();
        sqlDb.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.onDestroyView();
    }
}
