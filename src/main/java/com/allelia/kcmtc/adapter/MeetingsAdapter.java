/*
 * Shows prayer meetings as rows with group name, head-of-family name and photo, and meeting date.
 * Picasso loads each photo from the entry's image URL, using a local person drawable as
 * placeholder, or as the image itself when the URL is empty. Tapping a row starts FamilyDetails
 * with that entry's hof_id as an extra, using the context passed to the constructor.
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
import com.allelia.kcmtc.model.MeetingAdapterData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {

    private ArrayList<MeetingAdapterData> mDataset;
    private Context context;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView prayer_group;
        private TextView hof_name;
        private TextView pm_time;
        private ImageView hof_photo;
        private LinearLayout meeting_layout;

        public ViewHolder(View v) {
            super(v);

            prayer_group = v.findViewById(R.id.pm_group);
            hof_name = v.findViewById(R.id.pm_hof_name);
            pm_time = v.findViewById(R.id.pm_datetime);
            hof_photo = v.findViewById(R.id.pm_hof_photo);
            meeting_layout = v.findViewById(R.id.meeting_view);
            // Only meeting_view gets the listener, and onClick checks the same id before acting.
            meeting_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.meeting_view) {

                Intent intent = new Intent(context, FamilyDetails.class);
                // The head-of-family id goes under "hof_id", the same key the other adapters here
                // use when opening FamilyDetails.
                intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                context.startActivity(intent);
            }

        }
    }


    public MeetingsAdapter(Context c, ArrayList<MeetingAdapterData> myDataset) {

        context = c;
        mDataset = myDataset;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.prayer_meeting_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        holder.hof_name.setText(mDataset.get(position).getHof_name());

        // An empty string means no photo; the else branch still loads into the view, so a recycled
        // row does not keep the previous entry's image.
        if (!mDataset.get(position).getHof_image().equals("")) {
            Picasso.get().load(mDataset.get(position).getHof_image()).placeholder(R.drawable.no_person).into(holder.hof_photo);
        } else {
            Picasso.get().load(R.drawable.no_person).into(holder.hof_photo);
        }

        holder.pm_time.setText(mDataset.get(position).getPm_date());
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
