/*
 * Lists PDF entries as rows showing title and date. Tapping a row opens IMDoothanDetails for that
 * entry's URL and title, or shows a short toast when the entry has no URL. The holder listens on
 * both the row root and the news_layout view, but onClick acts only when the clicked view's id is
 * news_layout. The adapter's context serves both for the toast and to start the activity.
 */
package com.allelia.kcmtc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.IMDoothanDetails;
import com.allelia.kcmtc.custom.CustomTextView;
import com.allelia.kcmtc.model.IMDoothanDataAdapter;

import java.util.ArrayList;

public class IMDoothanAdapter extends RecyclerView.Adapter<IMDoothanAdapter.ViewHolder> {
    /**
     * Each adapter keeps its own context and dataset.
     */
    Context context;
    private ArrayList<IMDoothanDataAdapter> mDataset;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    ViewHolder vh;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CustomTextView pdf_title;
        private CustomTextView pdf_date;
        private LinearLayout Root_Ll;

        public ViewHolder(View v) {

            super(v);

            Ini(v);
            v.setOnClickListener(this);

        }

        private void Ini(View v) {
            pdf_title = v.findViewById(R.id.news_title);
            pdf_date = v.findViewById(R.id.news_date);

            Root_Ll = v.findViewById(R.id.news_layout);
            Root_Ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.news_layout) {

                // An empty URL string marks an entry without a PDF, and the details screen is not
                // opened for it.
                if (mDataset.get(getAdapterPosition()).getimdoothan_url().equals("")) {

                    Toast.makeText(context, "No Pdf Available", Toast.LENGTH_SHORT).show();

                } else {


                    Intent intent = new Intent(context, IMDoothanDetails.class);
                    // The URL and title travel under the keys "pdf_url" and "news_title", which is
                    // how the details activity receives them.
                    intent.putExtra("pdf_url", mDataset.get(getAdapterPosition()).getimdoothan_url());
                    intent.putExtra("news_title", mDataset.get(getAdapterPosition()).getimdoothan_title());
                    context.startActivity(intent);
                }

            }

        }
    }



    public IMDoothanAdapter(Context c, ArrayList<IMDoothanDataAdapter> mDataset) {

        this.context = c;
        this.mDataset = mDataset;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.imdoothan_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.pdf_title.setText(mDataset.get(position).getimdoothan_title());
        holder.pdf_date.setText(mDataset.get(position).getimdoothan_date());

    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
