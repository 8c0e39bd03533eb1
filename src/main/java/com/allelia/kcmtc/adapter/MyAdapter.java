/*
 * Lists parish families with name, pet name, prayer group and photo; tapping a row opens
 * FamilyDetails with that row's hof_id. It also feeds a fast-scroll recycler through getMapIndex,
 * which returns a String-to-Integer map supplied by the caller. The constructor, setFilter and
 * refresh each set the dataset and the map together; both methods ignore a null list and then ask
 * the RecyclerView to rebind every row. When a photo URL exists Picasso rounds and center-crops
 * it, and an empty URL loads a local person drawable.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.FastScrollRecycler.FastScrollRecyclerViewInterface;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.model.ParishMemberData;
import com.allelia.kcmtc.model.PrayerGroupData;
import com.allelia.kcmtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerViewInterface {
    private ArrayList<ParishMemberData> mDataset;
    private ArrayList<PrayerGroupData> groupDatas;
    /**
     * Returned unchanged by getMapIndex and never rebuilt here, so the caller has to pass a map
     * that matches the list it passes alongside it.
     */
    private HashMap<String, Integer> mMapIndex;
    /**
     * Each adapter's holders use its own context and dataset.
     */
    private Context context;
    String[] allColors;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView member_name , pet_name_tv;
        private ImageView member_photo;
        private TextView prayer_group;
        private TextView reg_id;
        private LinearLayout view_layout;

        public ViewHolder(View v) {
            super(v);
            member_name = v.findViewById(R.id.hof_name);
            member_photo = v.findViewById(R.id.hof_photo3);
            prayer_group = v.findViewById(R.id.prayer_group_name);
            reg_id = v.findViewById(R.id.member_reg_id);
            pet_name_tv = v.findViewById(R.id.pet_name_tv);

            view_layout = v.findViewById(R.id.hof_view_layout);
            // Only hof_view_layout gets the listener, and onClick acts on that id alone.
            view_layout.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.hof_view_layout) {

                Intent intent = new Intent(context, FamilyDetails.class);
                intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                context.startActivity(intent);
            }

        }
    }



    public MyAdapter(Context c, ArrayList<ParishMemberData> myDataset, HashMap<String, Integer> mapIndex, ArrayList<PrayerGroupData> groupDatas) {

        mDataset = myDataset;
        this.context = c;
        this.groupDatas = groupDatas;
        this.mMapIndex = mapIndex;

    }





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hof_view_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.member_name.setText(mDataset.get(position).getName());
        holder.pet_name_tv.setText(mDataset.get(position).getPetname());
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // An empty URL means no photo; loading the drawable in that case also replaces any photo a
        // recycled holder was still showing.
        if (!mDataset.get(position).getPhoto_url().equals("")) {

            // fit() waits until the ImageView is measured and scales the image to its size, and
            // centerCrop fills the view without distortion.
            Picasso.get().load(mDataset.get(position).getPhoto_url()).placeholder(R.drawable.person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.member_photo);
        } else {
            Picasso.get().load(R.drawable.person).fit().centerCrop().into(holder.member_photo);
        }
    }

    private int prayer_group(String id) {

        int i;

        for (i = 0; i < groupDatas.size(); i++) {

            if (id.equals(groupDatas.get(i).getPrayer_group_id()))
                break;

        }

        return i;

    }

    @Override
    public int getItemCount() {

        return mDataset.size();

    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    /**
     * A null list leaves the current data and map in place; a non-null list is stored as the same
     * object, so later changes the caller makes to it appear at the next rebind.
     */
    public void setFilter(ArrayList<ParishMemberData> parishModel, HashMap<String, Integer> mapIndex) {

        if (parishModel != null) {
            this.mDataset = parishModel;
            this.mMapIndex = mapIndex;
            notifyDataSetChanged();
        }
    }

    /**
     * Same steps as setFilter: when the list is not null, swap in the list and map together and
     * rebind all rows.
     */
    public void refresh(ArrayList<ParishMemberData> parishModel, HashMap<String, Integer> mapIndex) {

        if (parishModel != null) {
            this.mDataset = parishModel;
            this.mMapIndex = mapIndex;
            notifyDataSetChanged();
        }
    }


}
