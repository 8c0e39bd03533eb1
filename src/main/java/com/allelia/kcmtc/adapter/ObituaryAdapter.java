/*
 * Lists obituary entries, each as a name plus a date split into day, short month name and year,
 * and opens ObituaryDetail when a row is tapped. The adapter keeps the caller's list and context.
 * onCreateViewHolder inflates a row whose holder looks up its text views once and listens for
 * clicks on the row layout. onBindViewHolder fills the views from the entry at that position, and
 * a click reads the same list at the holder's current adapter position to build the detail intent.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.ObituaryDetail;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.model.ObituaryDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Each adapter's context and list serve its own holders, including click handling.
 */
public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's own list, not a copy; getItemCount, binding and clicks all read whatever it
     * holds at that moment.
     */
    private ArrayList<ObituaryDataAdapter> mDataset;
    /**
     * Holds only the most recently created holder, since each onCreateViewHolder call overwrites
     * it.
     */
    ViewHolder vh;

    public ObituaryAdapter(Context c, ArrayList<ObituaryDataAdapter> mdata) {
        context = c;
        mDataset = mdata;
    }

    /**
     * Turns a two-digit month number into its short name by parsing with pattern MM and formatting
     * with MMM in the default locale, e.g. "03" becomes "Mar" in an English locale; if parsing
     * fails the stack trace is printed and an empty string is returned.
     */
    private String getFormattedMonth(String month) {
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM");
        SimpleDateFormat month_date = new SimpleDateFormat("MM");
        String month_name = "";
        try {
            month_name = monthDate.format(month_date.parse(month));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month_name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.obituary_adapter, parent, false);
        vh = new ViewHolder(itemLayoutView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.obituary_title.setText(mDataset.get(position).getObituary_name());
        // The date needs at least ten characters laid out as two-digit day, separator, two-digit
        // month, separator, four-digit year: "05/03/2021" gives "05", month "03" and year "2021",
        // while a shorter string throws StringIndexOutOfBoundsException.
        holder.obituary_day.setText(mDataset.get(position).getDate().substring(0, 2));
        holder.obituary_month.setText(getFormattedMonth(mDataset.get(position).getDate().substring(3, 5)));
        holder.obituary_year.setText(mDataset.get(position).getDate().substring(6, 10));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView obituary_title, obituary_day, obituary_month, obituary_year;
        private LinearLayout obituary_layout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            obituary_title = (CustomTextView) itemLayoutView.findViewById(R.id.obituary_title);
            obituary_day = (CustomTextView) itemLayoutView.findViewById(R.id.obituary_day);
            obituary_month = (CustomTextView) itemLayoutView.findViewById(R.id.obituary_month);
            obituary_year = (CustomTextView) itemLayoutView.findViewById(R.id.obituary_year);
            obituary_layout = (LinearLayout) itemLayoutView.findViewById(R.id.obituary_layout);

            obituary_layout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.obituary_layout:
                    Intent intent = new Intent(context, ObituaryDetail.class);
                    // The keys "msg_content", "title" and "url" carry the description, name and
                    // url, so whatever reads this intent has to use these exact keys.
                    intent.putExtra("msg_content", mDataset.get(getAdapterPosition()).getDescription());
                    intent.putExtra("title", mDataset.get(getAdapterPosition()).getObituary_name());
                    intent.putExtra("url", mDataset.get(getAdapterPosition()).getUrl());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
