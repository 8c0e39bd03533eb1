/*
 * Adapter for the bignerdranch expandable list: CommitteeCategory objects are the parent rows and
 * their CommitteeMemberData children are the member rows. The library flattens the categories into
 * adapter positions and calls the parent or child create and bind methods. A tap on a member row
 * or one of its buttons is not handled here; it becomes a CommitteeClicked event on the default
 * EventBus, and a subscriber resolves the positions back to a member.
 */
package com.allelia.kcmtc.expandrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.model.CommitteeClicked;
import com.allelia.kcmtc.util.RoundedTransformation;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Category rows that expand to their member rows. A member row posts a CommitteeClicked with its
 * category and member positions and a flag: 0 the row, 1 call, 2 WhatsApp, 3 mail.
 */
public class CommitteeCategoryAdapter extends ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData,
        CommitteeCategoryAdapter.CategoryViewHolder, CommitteeCategoryAdapter.MemberViewHolder> {
    /**
     * Used only to inflate row layouts.
     */
    private Context context;

    public CommitteeCategoryAdapter(Context context, @NonNull List<CommitteeCategory> categories) {
        // The category list goes to the library, which expands and collapses rows from it using
        // each category's child list and initial state.
        super(categories);
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.committee_category_row, parent, false));
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.committee_member_row, parent, false));
    }

    @Override
    public void onBindParentViewHolder(@NonNull CategoryViewHolder holder, int parentPosition, @NonNull CommitteeCategory category) {
        holder.name.setText(category.getName());
    }

    @Override
    public void onBindChildViewHolder(@NonNull MemberViewHolder holder, int parentPosition, int childPosition, @NonNull CommitteeMemberData member) {
        holder.name.setText(member.getCommittee_mem_name());
        holder.position.setText(member.getCommittee_mem_position());
        // Members without a photo get the plain person drawable, as in the directory.
        if (!member.getPhoto().equals("")) {
            // fit and centerCrop scale the image to the ImageView's measured size and crop the
            // overflow, so the photo view needs a size from its layout.
            Picasso.get().load(member.getPhoto()).placeholder(R.drawable.person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.photo);
        } else {
            // Loading the drawable through Picasso as well replaces any pending download for a
            // recycled holder.
            Picasso.get().load(R.drawable.person).fit().centerCrop().into(holder.photo);
        }
    }

    /**
     * Parent rows carry only the category name; expanding on tap is handled by the library's
     * ParentViewHolder.
     */
    static class CategoryViewHolder extends ParentViewHolder<CommitteeCategory, CommitteeMemberData> {
        TextView name;

        CategoryViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.committee_category_name);
        }
    }

    static class MemberViewHolder extends ChildViewHolder<CommitteeMemberData> implements View.OnClickListener {
        TextView name, position;
        ImageView photo;

        MemberViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.committee_member_name);
            position = v.findViewById(R.id.committee_member_position);
            photo = v.findViewById(R.id.committee_member_photo);
            // The row and its call, WhatsApp and mail buttons share one listener; the flag below
            // is chosen from the clicked view's id.
            v.setOnClickListener(this);
            v.findViewById(R.id.committee_member_call).setOnClickListener(this);
            v.findViewById(R.id.committee_member_whatsapp).setOnClickListener(this);
            v.findViewById(R.id.committee_member_mail).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap that hits none of the three buttons is a row tap and keeps flag 0; for
            // example, tapping committee_member_mail gives flag 3.
            int flag = 0;
            if (v.getId() == R.id.committee_member_call) {
                flag = 1;
            } else if (v.getId() == R.id.committee_member_whatsapp) {
                flag = 2;
            } else if (v.getId() == R.id.committee_member_mail) {
                flag = 3;
            }
            // The parent position is the category's index and the child position is the member's
            // index within that category, so a subscriber can use them to index the category list
            // and then getChildList.
            EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), flag));
        }
    }
}
