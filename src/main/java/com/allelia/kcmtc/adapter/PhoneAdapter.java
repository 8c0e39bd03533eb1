/*
 * RecyclerView adapter that shows one phone number per row from the list it is given. A tap
 * anywhere on a row posts that row's number string on the default EventBus, so any subscriber for
 * String events receives it.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists phone numbers; a tapped number is posted on EventBus as a String (FamilyDetails dials it).
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is held as is; changing it afterwards needs a notify call for the rows to
     * follow.
     */
    private ArrayList<String> mDataset;

    public PhoneAdapter(Context context, ArrayList<String> phone) {
        this.context = context;
        mDataset = phone;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_adapter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.phone.setText(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView phone;

        public ViewHolder(View v) {
            super(v);
            phone = v.findViewById(R.id.phone_number);
            // The whole row is the click target, not just the number text.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The number is read at the holder's current adapter position, so it matches the row
            // as now bound.
            EventBus.getDefault().post(mDataset.get(getAdapterPosition()));
        }
    }
}
