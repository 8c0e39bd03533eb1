/*
 * Lists ParishMemberData entries as ex_member_adapter rows showing name, pet name and photo.
 * Tapping the row layout opens FamilyDetails for that member's head of family. setFilter replaces
 * mDataset as a whole, and getItemCount and onBindViewHolder then read whichever list was set
 * last.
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

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.model.ParishMemberData;
import com.allelia.kcmtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExMembersAdapter extends RecyclerView.Adapter<ExMembersAdapter.ViewHolder> {
    private ArrayList<ParishMemberData> mDataset;
    private Context context;

    /**
     * Only view_layout receives the click listener, so taps elsewhere on the row do nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView member_name, prayer_group, pet_name_tv, reg_id;
        private ImageView member_photo;
        private LinearLayout view_layout;

        public ViewHolder(View v) {
            super(v);
            member_name = (TextView) v.findViewById(R.id.hof_name);
            member_photo = (ImageView) v.findViewById(R.id.hof_photo3);
            prayer_group = (TextView) v.findViewById(R.id.prayer_group_name);
            reg_id = (TextView) v.findViewById(R.id.member_reg_id);
            pet_name_tv = v.findViewById(R.id.pet_name_tv);
            view_layout = v.findViewById(R.id.hof_view_layout);
            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.hof_view_layout:
                    Intent intent = new Intent(context, FamilyDetails.class);
                    // Passes getHof_id, not the member's own id, under the "hof_id" key.
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ExMembersAdapter(Context c, final ArrayList<ParishMemberData> myDataset) {
        mDataset = myDataset;
        context = c;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ex_member_adapter, parent, false);
        ExMembersAdapter.ViewHolder vh = new ExMembersAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.member_name.setText(mDataset.get(position).getName());
        holder.pet_name_tv.setText(mDataset.get(position).getPetname());
        // A non-empty URL is loaded with the person drawable as placeholder and with the rounding
        // transform. An empty URL loads that drawable alone, without rounding.
        if (!mDataset.get(position).getPhoto_url().equals("")) {
            Picasso.get().load(mDataset.get(position).getPhoto_url()).placeholder(R.drawable.person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.member_photo);
        } else {
            Picasso.get().load(R.drawable.person).fit().centerCrop().into(holder.member_photo);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Swaps in the given list itself and redraws every row. A null argument is ignored and the
     * current rows stay. An empty list, for example a search with no hits, clears the view.
     */
    public void setFilter(ArrayList<ParishMemberData> parishModel) {
        if (parishModel != null) {
            mDataset = parishModel;
            notifyDataSetChanged();
        }
    }
}
