/*
 * Lists every family member with their blood group in family_custom_view rows, one row per
 * mDataset entry in list order. Unlike the birthday and anniversary adapters, it builds no index
 * and skips nobody, so a member with an empty blood group still gets a row.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.model.FamilyViewData;

import java.util.ArrayList;

public class FamilyBloodAdapter extends RecyclerView.Adapter<FamilyBloodAdapter.ViewHolder> {
    private ArrayList<FamilyViewData> mDataset;
    private Context context;

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView blood_group, family_mem_name;

        public ViewHolder(View v) {
            super(v);
            // As in the other family adapters, the name goes into the family_relation view and the
            // value, here the blood group, into family_mem_name.
            family_mem_name = (TextView) v.findViewById(R.id.family_relation);
            blood_group = (TextView) v.findViewById(R.id.family_mem_name);
        }
    }

    public FamilyBloodAdapter(Context c, ArrayList<FamilyViewData> myDataset) {
        context = c;
        mDataset = myDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.blood_group.setText(mDataset.get(position).getBloodgroup());
        holder.family_mem_name.setText(mDataset.get(position).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
