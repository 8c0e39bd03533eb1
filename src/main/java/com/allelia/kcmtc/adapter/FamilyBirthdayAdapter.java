/*
 * Lists the family members that have a date of birth, each shown as name plus a day with an
 * ordinal suffix and the month text. It works like FamilyAnniversaryAdapter but reads getDob.
 * getItemCount records in index the dataset positions of non-empty dob strings and returns their
 * count, and onBindViewHolder reads through that map.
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
import com.allelia.kcmtc.util.CommonUtil;

import java.util.ArrayList;

public class FamilyBirthdayAdapter extends RecyclerView.Adapter<FamilyBirthdayAdapter.ViewHolder> {
    private ArrayList<FamilyViewData> mDataset;
    private Context context;
    private ArrayList<Integer> index;

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_birthday, family_mem_name;

        public ViewHolder(View v) {
            super(v);
            // The date goes into the family_mem_name view and the name into family_relation, the
            // same use of family_custom_view as in the anniversary and blood-group rows.
            family_birthday = (TextView) v.findViewById(R.id.family_mem_name);
            family_mem_name = (TextView) v.findViewById(R.id.family_relation);
        }
    }

    public FamilyBirthdayAdapter(Context c, ArrayList<FamilyViewData> myDataset) {
        context = c;
        mDataset = myDataset;
        index = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);
        FamilyBirthdayAdapter.ViewHolder vh = new FamilyBirthdayAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // The month comes from characters 3-4 and the day from characters 0-1. For example, dob
        // "02-11-1985" gives month number 11 for CommonUtil.getMonth and suffix "nd", because the
        // day's second digit is '2' and its first is not '1', so the row reads "02nd" followed by
        // the month.
        String month = CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getDob().substring(3, 5)));
        String date_sufix = (mDataset.get(index.get(position)).getDob().substring(1, 2).equals("1") && !mDataset.get(index.get(position)).getDob().substring(0, 1).equals("1")) ? "st" : (mDataset.get(index.get(position)).getDob().substring(1, 2).equals("2") && !mDataset.get(index.get(position)).getDob().substring(0, 1).equals("1")) ? "nd" : (mDataset.get(index.get(position)).getDob().substring(1, 2).equals("3") && !mDataset.get(index.get(position)).getDob().substring(0, 1).equals("1")) ? "rd" : "th";
        holder.family_birthday.setText(mDataset.get(index.get(position)).getDob().substring(0, 2) + date_sufix + " " + month);
    }

    @Override
    public int getItemCount() {
        int size = mDataset.size();
        // rebuilt on every call so the position map never accumulates duplicates
        index.clear();
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i).getDob().equals("")) {
                size = size - 1;
            } else {
                index.add(i);
            }
        }
        return size;
    }
}
