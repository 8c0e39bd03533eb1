/*
 * Shows prayer groups as checkbox rows and keeps the shared Singleton filterData list of selected
 * group ids in step with the boxes. Each checkbox click adds or removes the row's group id, then
 * posts the whole filterData list on the default EventBus, so subscribers receive the current
 * selection. The dataset field is static, so every holder reads the list given to the most
 * recently built FilterAdapter.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.model.PrayerGroupData;
import com.allelia.kcmtc.util.Singleton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private Context context;
    /**
     * Static, so constructing a new FilterAdapter replaces the list for all existing instances and
     * their holders.
     */
    private static ArrayList<PrayerGroupData> mDataset;
    String[] allColors;


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView prayer_group;
        private CheckBox checkbox;


        public ViewHolder(View v) {
            super(v);

            prayer_group = v.findViewById(R.id.prayer_group_name);
            checkbox = v.findViewById(R.id.prayer_group_check);

            checkbox.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.prayer_group_check) {

                // The box has already toggled when the click listener runs, so not checked means
                // the user just cleared it.
                if (!checkbox.isChecked()) {

                    for (int i = 0; i < Singleton.getInstance().filterData.size(); i++) {

                        if (Singleton.getInstance().filterData.get(i).equals(mDataset.get(getAdapterPosition()).getPrayer_group_id())) {

                            // Only the first matching id is removed, and the break stops the loop
                            // before the shifted indexes are read.
                            Singleton.getInstance().filterData.remove(i);
                            break;
                        }

                    }
                } else {

                    Singleton.getInstance().filterData.add(mDataset.get(getAdapterPosition()).getPrayer_group_id());
                }

                EventBus.getDefault().post(Singleton.getInstance().filterData);

            }

        }
    }



    public FilterAdapter(Context context, ArrayList<PrayerGroupData> myDataset) {
        mDataset = myDataset;
        this.context = context;
    }





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.filter_prayer_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same row and a checkbox state is not shown against another group.
     */
    public int getItemViewType(int position) {
        return position;
    }

}
