/*
 * Lists BirthdayViewData entries as RecyclerView rows inflated from dob_layout, showing the name,
 * a rounded photo, the member's relation to the head of family, and message and call buttons. The
 * flow matches AnniversaryAdapter: the layout manager sizes the list from mDataset and
 * onBindViewHolder refills recycled rows. The holder's single onClick finds the item by its
 * current adapter position and opens either FamilyDetails or a phone dialog.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.custom.DynamicProgressDialog;
import com.allelia.kcmtc.custom.DynamicProgressDialog1;
import com.allelia.kcmtc.model.BirthdayViewData;
import com.allelia.kcmtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Dob_Adapter extends RecyclerView.Adapter<Dob_Adapter.ViewHolder> {
    private ArrayList<BirthdayViewData> mDataset;
    Context context;
    ViewHolder vh;

    // Provide a suitable constructor (depends on the kind of dataset)
    public Dob_Adapter(Context c, final ArrayList<BirthdayViewData> ParishData) {
        this.context = c;
        mDataset = ParishData;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dob_layout, parent, false);
        vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.Name_tv.setText(mDataset.get(position).getName());
        // fit() sizes the image to the ImageView's measured bounds rather than to a fixed
        // dimension, so loading waits until the view is laid out. The no_person drawable is used
        // when image is empty, and as the placeholder while a URL loads.
        String image = mDataset.get(position).getImage();
        if (image.equals("")) {
            Picasso.get().load(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.Profile_iv);
        } else {
            Picasso.get().load(image).placeholder(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.Profile_iv);
        }
        // Only the exact string "HoF" counts as head of family. Any other relation is shown
        // against the head's name, so relation "Son" with hof name X gives "Son of X".
        if (mDataset.get(position).getRelation().equals("HoF")) {
            holder.relation.setText("Head of Family");
        } else {
            holder.relation.setText(mDataset.get(position).getRelation() + " of " + mDataset.get(position).getHof_name());
        }
        // The call button is made visible for a mobile number and hidden otherwise. Landline
        // numbers alone do not reveal it.
        if (!mDataset.get(position).getPhone1().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else if (!mDataset.get(position).getPhone2().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else {
            holder.phone_bt.setVisibility(View.GONE);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Name_tv, relation;
        ImageView message_bt, phone_bt, Profile_iv;
        LinearLayout Root_Ll;
        private ArrayList<String> phone;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }

        /**
         * The holder is the click listener for the root layout and both buttons, and the
         * constructor also sets it on the whole item view, so one onClick handles every tap.
         */
        private void Ini(View v) {
            Name_tv = (TextView) v.findViewById(R.id.bishop_adapter_txt);
            Root_Ll = (LinearLayout) v.findViewById(R.id.bishop_root);
            relation = (TextView) v.findViewById(R.id.bday_relation);
            Profile_iv = (ImageView) v.findViewById(R.id.bishop_profile_image);
            message_bt = v.findViewById(R.id.birthday_msg);
            message_bt.setOnClickListener(this);
            phone_bt = v.findViewById(R.id.dob_phone);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            String phone1 = mDataset.get(getAdapterPosition()).getPhone1();
            String phone2 = mDataset.get(getAdapterPosition()).getPhone2();
            // Cases are matched on view id. birthday_msg opens DynamicProgressDialog1 and
            // dob_phone opens DynamicProgressDialog, each with the numbers from getPhoneList, or
            // shows a toast when that list is empty. bishop_root opens FamilyDetails with the item
            // id under "hof_id".
            switch (id) {
                case R.id.birthday_msg:
                    phone = getPhoneList(getAdapterPosition());
                    if (phone.size() != 0) {
                        new DynamicProgressDialog1(context, true, phone, null).show();
                    } else
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.bishop_root:
                    Intent intent = new Intent(context, FamilyDetails.class);
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                    break;
                case R.id.dob_phone:
                    phone = getPhoneList(getAdapterPosition());
                    if (phone.size() != 0) {
                        new DynamicProgressDialog(context, true, phone, null).show();
                    } else
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        /**
         * Uses the same order and filtering as in AnniversaryAdapter: phone1, phone2, telephone1,
         * telephone2, skipping empty strings. An item whose only number is in telephone2 therefore
         * yields a one-entry list even though its call button is hidden.
         */
        private ArrayList<String> getPhoneList(int position) {
            ArrayList<String> list = new ArrayList<>();
            if (!mDataset.get(position).getPhone1().equals("")) {
                list.add(mDataset.get(position).getPhone1());
            }
            if (!mDataset.get(position).getPhone2().equals("")) {
                list.add(mDataset.get(position).getPhone2());
            }
            if (!mDataset.get(position).getTelephone1().equals("")) {
                list.add(mDataset.get(position).getTelephone1());
            }
            if (!mDataset.get(position).getTelephone2().equals("")) {
                list.add(mDataset.get(position).getTelephone2());
            }
            return list;
        }
    }
}
