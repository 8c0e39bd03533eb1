/*
 * Lists members by name and distance and opens FamilyDetails for a tapped member. Rows read from
 * mMemberModel, which setFilter replaces with a copy of the given list and then rebinds.
 * mOriginalMemberModel keeps a reference to the list given to the constructor, readable by callers
 * through the public field.
 */
package com.allelia.kcmtc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.model.MemberLocationModel;

import java.util.ArrayList;
import java.util.List;

public class Member_Location_Adapter extends RecyclerView.Adapter<Member_Location_Adapter.ViewHolder> {
    private List<MemberLocationModel> mMemberModel;
    /**
     * Public and assigned only in the constructor; setFilter never touches it, so it keeps
     * pointing at the constructor's list.
     */
    public List<MemberLocationModel> mOriginalMemberModel;
    Context context;

    public Member_Location_Adapter(Context c, List<MemberLocationModel> mMemberModel) {
        this.context = c;
        this.mMemberModel = mMemberModel;
        this.mOriginalMemberModel = mMemberModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.member_location_adapter, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //show the content of the items
        holder.bind(mMemberModel.get(position));

    }

    @Override
    public int getItemCount() {
        return mMemberModel.size();
    }

    public void setFilter(List<MemberLocationModel> parishModel) {

        // A new list is built rather than clearing the current one, because mMemberModel starts as
        // the same list as mOriginalMemberModel and clearing it would empty that list too.
        mMemberModel = new ArrayList<>();
        mMemberModel.addAll(parishModel);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView Name_tv;
        public TextView Address_tv;

        public ViewHolder(@NonNull View v) {
            super(v);

            Name_tv = (TextView) v.findViewById(R.id.parish_adapter_txt);
            Address_tv = (TextView) v.findViewById(R.id.parish_address_adapter_txt);


            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // The member id is sent under the "hof_id" key, so FamilyDetails receives it as it
            // would a head-of-family id.
            String member_id = mMemberModel.get(getAdapterPosition()).getMember_id();

            Intent intent = new Intent(context, FamilyDetails.class);
            intent.putExtra("hof_id", member_id);
            context.startActivity(intent);

        }

        public void bind(MemberLocationModel model) {


            Name_tv.setText(model.getMember_name());
            // The distance is shown as given with " KM" appended; a distance of 2.5 shows as "2.5
            // KM".
            Address_tv.setText(model.getMember_distance() +  " KM");

        }
    }

    ;

}
