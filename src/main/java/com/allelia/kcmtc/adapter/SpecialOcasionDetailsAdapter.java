/*
 * Lists occasion names rendered from HTML and reports a tap back to the owner instead of starting
 * a screen itself. The owner passes a GetVerse callback to the constructor; each row's click
 * listener, set once when the holder is built, calls it with the tapped row's string.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;

import java.util.ArrayList;

public class SpecialOcasionDetailsAdapter extends RecyclerView.Adapter<SpecialOcasionDetailsAdapter.ViewHolder> {

    Context context;
    ViewHolder vh;

    GetVerse getVerse;
    ArrayList<String> SpecialOcasionName = new ArrayList<>();

    public SpecialOcasionDetailsAdapter(Context c,ArrayList<String> name,GetVerse getVerse){
        context=c;
        SpecialOcasionName=name;
        this.getVerse=getVerse;
    }

    /**
     * Callback the owner implements; it receives the row's stored string with any markup still in
     * it, not the rendered text.
     */
    public interface GetVerse
    {
        public void GetVerse(String Name);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialocationdetailsadapter, parent, false);
        vh = new ViewHolder(itemLayoutView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Html.fromHtml turns the stored markup into styled text, so tags in a name are drawn as
        // formatting rather than shown literally.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcasionName.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return SpecialOcasionName.size();
    }



    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView Name_tv;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Ini(itemLayoutView);
            itemLayoutView.setOnClickListener(this);

        }

        private void Ini(View v)
        {
            Name_tv=(TextView) v.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, so the callback gets the entry
            // shown there now even after items have moved.
            getVerse.GetVerse(SpecialOcasionName.get(getAdapterPosition()));
        }
    }







}
