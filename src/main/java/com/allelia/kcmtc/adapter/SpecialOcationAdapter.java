/*
 * Lists occasion names rendered from HTML and opens the SpecialOccation screen for the tapped one.
 * Names come from the caller's list, which the adapter keeps by reference. Each holder finds its
 * text view in Ini and registers itself as the row's click listener, and the click reads the list
 * at the holder's current position.
 */
package com.allelia.kcmtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.SpecialOccation;

import java.util.ArrayList;

public class SpecialOcationAdapter extends RecyclerView.Adapter<SpecialOcationAdapter.ViewHolder> {

    Context context;
    ViewHolder vh;

    ArrayList<String> SpecialOcationName = new ArrayList<>();

    public SpecialOcationAdapter(Context c,ArrayList<String> name){
        context=c;
        // The list is stored by reference, so later changes the caller makes to it are what
        // getItemCount and binding see.
        SpecialOcationName=name;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialocationadapter, parent, false);
        vh = new ViewHolder(itemLayoutView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The stored string is treated as HTML, so tags become styling instead of visible text.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcationName.get(holder.getAdapterPosition())));

    }

    @Override
    public int getItemCount() {
        return SpecialOcationName.size();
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
            Name_tv=(TextView)v.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View view) {
            // Uses this adapter's context, so it should be an activity.
            Intent intent=new Intent(context, SpecialOccation.class);
            // The raw name, markup included, is sent under the key "Title", so the receiving
            // screen must read it with that exact spelling and case.
            intent.putExtra("Title",SpecialOcationName.get(getAdapterPosition()));
            context.startActivity(intent);
        }
    }







}
