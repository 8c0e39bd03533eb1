/*
 * Shows a list of AnniversaryViewData entries as RecyclerView rows, each with a name, a rounded
 * profile picture, a prayer group, and message and call buttons. The layout manager sizes the list
 * through getItemCount, has onCreateViewHolder inflate anniversary_adapter rows, and calls
 * onBindViewHolder to fill them from mDataset. All taps go through the ViewHolder's onClick, which
 * finds the item again by its current adapter position. A tap on the row opens FamilyDetails with
 * the item's id as "hof_id". A tap on either button hands the numbers from getPhoneList to a
 * dialog, or shows a toast when there are none.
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
import com.allelia.kcmtc.model.AnniversaryViewData;
import com.allelia.kcmtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {
    private ArrayList<AnniversaryViewData> mDataset;
    Context context;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it; binding uses the holder passed to onBindViewHolder instead.
     */
    ViewHolder vh;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AnniversaryAdapter(Context c, final ArrayList<AnniversaryViewData> ParishData) {
        this.context = c;
        mDataset = ParishData;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.anniversary_adapter, parent, false);
        vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.Name_tv.setText(mDataset.get(position).getName());

        // An empty string marks a member without a photo, so the bundled no_person drawable is
        // loaded. Otherwise the URL is loaded, with that drawable shown until the download
        // arrives. Both branches apply the same rounding, resize to list_detail_image_size in both
        // directions and crop to fill, so every row looks alike.
        String image = mDataset.get(position).getImage();
        if (image.equals("")) {
            Picasso.get().load(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop().into(holder.Profile_iv);

        } else {
            Picasso.get().load(image).placeholder(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop().into(holder.Profile_iv);
        }
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // The call button is made visible here when the member has a mobile number and hidden
        // otherwise. Landline numbers alone do not reveal it.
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
        private TextView Name_tv, prayer_group;
        ImageView message_bt, phone_bt, Profile_iv;
        private LinearLayout Root_Ll;
        private ArrayList<String> phone;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }


        /**
         * Looks up the row's views once per holder, so binding a recycled row only changes text,
         * images and visibility. One listener serves both buttons and the root layout.
         */
        private void Ini(View v) {
            Name_tv = (TextView) v.findViewById(R.id.member_adapter_txt);
            Root_Ll = (LinearLayout) v.findViewById(R.id.anniversary_layout);
            prayer_group = (TextView) v.findViewById(R.id.ann_day_prayer_group);
            Profile_iv = (ImageView) v.findViewById(R.id.member_profile_image);
            phone_bt = v.findViewById(R.id.anniversary_phone);
            message_bt = v.findViewById(R.id.anniversary_msg);
            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not bind time, so the tapped item is used even
            // if the list has shifted since the row was bound.
            int id = v.getId();
            String phone1 = mDataset.get(getAdapterPosition()).getPhone1();
            String phone2 = mDataset.get(getAdapterPosition()).getPhone2();
            switch (id) {
                case R.id.anniversary_layout:
                    Intent intent = new Intent(context, FamilyDetails.class);
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                    break;
                case R.id.anniversary_msg:
                    // The list is rebuilt from the current item on every tap. The message button
                    // opens DynamicProgressDialog1 and the call button opens
                    // DynamicProgressDialog, and both pass the same arguments.
                    phone = getPhoneList(getAdapterPosition());
                    if (phone.size() != 0) {
                        new DynamicProgressDialog1(context, true, phone, null).show();
                    } else
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.anniversary_phone:
                    phone = getPhoneList(getAdapterPosition());
                    if (phone.size() != 0) {
                        new DynamicProgressDialog(context, true, phone, null).show();
                    } else
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        /**
         * Collects the item's non-empty numbers in the fixed order phone1, phone2, telephone1,
         * telephone2. For example, phone1 "", phone2 "A", telephone1 "B" and telephone2 "" yield
         * [A, B]. The telephone fields count here but not in the call button's visibility check. A
         * member with only telephone1 therefore has no call button, but the message button still
         * opens the dialog with that one number.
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
