/*
 * Shows worship times as rows of day, time and title taken straight from the caller's list of
 * WorshipDataAdapter entries. onCreateViewHolder inflates the row and the static holder finds its
 * three text views once in Ini. onBindViewHolder only copies strings into them, and rows have no
 * click handling.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.model.WorshipDataAdapter;

import java.util.ArrayList;

public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference, so the size and entries seen by getItemCount and binding are whatever the
     * caller's list holds at that moment.
     */
    private ArrayList<WorshipDataAdapter> mDataset;
    ViewHolder vh;

    public WorshipAdapter(Context c, ArrayList<WorshipDataAdapter> mDataset) {
        context = c;
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.worshipadapter, parent, false);
        vh = new ViewHolder(itemLayoutView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.day.setText(mDataset.get(position).getDay());
        holder.time.setText(mDataset.get(position).getTime());
        holder.title.setText(mDataset.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView day, time,title;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Ini(itemLayoutView);
        }

        private void Ini(View v) {

            title = (CustomTextView) v.findViewById(R.id.worship_title);
            day = (CustomTextView) v.findViewById(R.id.worship_day);
            time = (CustomTextView) v.findViewById(R.id.worship_time);

        }


    }


}
