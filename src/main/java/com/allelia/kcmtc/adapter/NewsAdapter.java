/*
 * Lists news messages as rows with a title and a date split into day, month and year. Day and
 * month are cut from fixed positions of the news_date string, and getFormattedMonth turns the
 * month number into a month abbreviation. The year comes from its own field. Tapping a row opens
 * MsgDetail with the item's content and title.
 */
package com.allelia.kcmtc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.MsgDetail;
import com.allelia.kcmtc.custom.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder>{
    Context context ;
    private ArrayList<NewsDataAdapter> mDataset;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    ViewHolder vh ;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView news_title;
        private TextView news_day;
        private TextView news_month;
        private TextView news_year;
        private LinearLayout newsadapter ;

        public ViewHolder(View v){

            super(v);

            news_title = (CustomTextView) v.findViewById(R.id.news_title);
            news_day = (CustomTextView) v.findViewById(R.id.news_day);
            news_month = (CustomTextView) v.findViewById(R.id.news_month);
            news_year = (CustomTextView) v.findViewById(R.id.news_year);
            newsadapter = v.findViewById(R.id.news_layout);
            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.news_layout){

                Intent intent = new Intent(context , MsgDetail.class);
                // Content and title are passed to MsgDetail under the "msg_content" and "title"
                // keys.
                intent.putExtra("msg_content" , mDataset.get(getAdapterPosition()).getNews_content());
                intent.putExtra("title" , mDataset.get(getAdapterPosition()).getNews_title());
                context.startActivity(intent);
            }

        }
    }



    public NewsAdapter(Context c, ArrayList<NewsDataAdapter>mdata) {
        context = c ;
        mDataset = mdata ;
    }

    /**
     * Parses the two-digit month with the "MM" pattern and formats it again with "MMM", so "03"
     * becomes the short name of March in the default locale. If parsing fails, the stack trace is
     * printed and an empty string is returned.
     */
    private String getFormattedMonth(String month)
    {
        String newMonth = "";

        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM");
        try {
            newMonth = inputFormat.format(outputFormat.parse(month));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newMonth ;
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.news_title.setText(mDataset.get(position).getNews_title());
        // Expects news_date to hold the day in characters 0–1 and the month in characters 3–4, as
        // in a dd-MM layout; a string shorter than 5 characters makes substring throw.
        holder.news_day.setText(mDataset.get(position).getNews_date().substring(0 , 2));
        holder.news_month.setText(getFormattedMonth(mDataset.get(position).getNews_date().substring(3, 5)));
        holder.news_year.setText(mDataset.get(position).getNews_year());

    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
