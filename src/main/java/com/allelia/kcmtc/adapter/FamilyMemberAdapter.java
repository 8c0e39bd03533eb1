/*
 * Lists family members as rows showing relation and name, skipping the dataset's first entry: row
 * n reads element n+1, so there is one row fewer than list entries. Tapping a row collects that
 * member's non-empty phone and landline numbers into a fresh list. That list is then posted on the
 * default EventBus, where subscribers to ArrayList events can act on it.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.model.FamilyViewData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    /**
     * Each adapter's holders see its own dataset.
     */
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Rebuilt on every tap and holds zero, one or two numbers, phone first; it is shared by all
     * holders of this adapter.
     */
    private ArrayList<String> data;
    private Context context;



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView relation;
        private LinearLayout layout;
        private TextView family_mem_name;

        public ViewHolder(View v) {
            super(v);

            relation = v.findViewById(R.id.family_relation);
            family_mem_name = v.findViewById(R.id.family_mem_name);

            layout = v.findViewById(R.id.member_layout);
            layout.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.member_layout) {

                data = new ArrayList<>();

                // The +1 offset matches onBindViewHolder, so the numbers come from the same entry
                // whose name the row shows; an empty string means no number and is left out.
                if (!mDataset.get(getAdapterPosition() + 1).getPhone().equals(""))
                    data.add(mDataset.get(getAdapterPosition() + 1).getPhone());

                if (!mDataset.get(getAdapterPosition() + 1).getLandline().equals(""))
                    data.add(mDataset.get(getAdapterPosition() + 1).getLandline());

                EventBus.getDefault().post(data);
            }

        }
    }




    public FamilyMemberAdapter(Context c, ArrayList<FamilyViewData> myDataset) {

        context = c;
        mDataset = myDataset;

    }





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_members_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.relation.setText(mDataset.get(position + 1).getRelation());
        holder.family_mem_name.setText(mDataset.get(position + 1).getFamily_mem_name());

    }

    @Override
    public int getItemCount() {
        // Element 0 is never shown as a row, so a list of 4 members gives 3 rows.
        return mDataset.size() - 1;
    }

}
