/*
 * Shows only the family members that have a wedding date, with each row giving the member's name
 * and the date as a day with an ordinal suffix plus the month text. getItemCount filters mDataset
 * and stores, in index, the dataset position of every member whose wedding string is not empty.
 * onBindViewHolder maps each row position through index, so it relies on getItemCount having run
 * for the current data.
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

public class FamilyAnniversaryAdapter extends RecyclerView.Adapter<FamilyAnniversaryAdapter.ViewHolder> {
    private ArrayList<FamilyViewData> mDataset;
    private Context context;
    /**
     * Maps row position to mDataset position. For wedding values "", "05-06-2001", "" the map is
     * [1] and the count is 1.
     */
    private ArrayList<Integer> index;

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_anniversary, family_mem_name;

        public ViewHolder(View v) {
            super(v);
            family_anniversary = (TextView) v.findViewById(R.id.family_mem_name);
            family_mem_name = (TextView) v.findViewById(R.id.family_relation);
        }
    }

    public FamilyAnniversaryAdapter(Context c, ArrayList<FamilyViewData> myDataset) {
        context = c;
        mDataset = myDataset;
        index = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);
        FamilyAnniversaryAdapter.ViewHolder vh = new FamilyAnniversaryAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        if (!(mDataset.get(index.get(position)).getWedding().equals(""))) {
            // The wedding string is read at fixed offsets: characters 0-1 are the day, and
            // characters 3-4 are the month number passed to CommonUtil.getMonth. The suffix
            // follows the day's second digit unless its first digit is '1', so "21" gives "21st",
            // "03" gives "03rd" and "12" gives "12th".
            String month = CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getWedding().substring(3, 5)));
            String date_sufix = (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("1") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1")) ? "st" : (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("2") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1")) ? "nd" : (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("3") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1")) ? "rd" : "th";
            holder.family_anniversary.setText(mDataset.get(index.get(position)).getWedding().substring(0, 2) + date_sufix + " " + month);
        }
    }

    @Override
    public int getItemCount() {
        int size = mDataset.size();
        // rebuilt on every call so the position map never accumulates duplicates
        index.clear();
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i).getWedding().equals("")) {
                size = size - 1;
            } else {
                index.add(i);
            }
        }
        return size;
    }
}
