/*
 * Shows a dialog listing the given email addresses as tappable rows and starts composing an email
 * to the tapped one. The constructor only stores its arguments. onCreate drops the title, sets the
 * custom_progress3 layout and binds views with ButterKnife, then adds a 56dp centred row and a 1dp
 * black divider to progressLayout for each address.
 */
package com.allelia.kcmtc.custom;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.util.Interfaces;
import com.allelia.kcmtc.util.Util;

import java.util.ArrayList;

public class DynamicProgressDialog2 extends Dialog {
    private Context context;
    private boolean mOnTouchOutside;
    private boolean mOnCancelable;
    @BindView(R.id.progress_title)CustomTextView progressTitle;
    @BindView(R.id.progress_layout)LinearLayout progressLayout;
    private Interfaces.CustomDialogListener mListener;
    private ArrayList<String> Title;

    public DynamicProgressDialog2(Context context, boolean OnTouchOutside, ArrayList<String> title, Interfaces.CustomDialogListener ml) {
        super(context);
        this.context = context;
        this.mOnTouchOutside = OnTouchOutside;
        // Both flags come from one argument, so outside-touch and back-button cancelling are
        // enabled or disabled together.
        this.mOnCancelable = OnTouchOutside;
        this.Title=title;
        mListener = ml;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress3);
        // ButterKnife.bind has to run after setContentView, or progressLayout would not be found
        // before the loop uses it.
        ButterKnife.bind(this);
        for (int i=0;i<Title.size();i++)
        {
            TextView textView=new TextView(getContext());
            // The row id equals its index, so the click handler reads the address back with
            // Title.get(view.getId()).
            textView.setId(i);
            textView.setText(Title.get(i));
            textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setBackgroundColor(context.getResources().getColor(R.color.shadow_background));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,Util.pxFromDp(context,56)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a mailto: URI limits the choice to email apps, and
                    // createChooser lists them under the title "Send Email" each time instead of
                    // going straight to a default app.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + Title.get(view.getId())));
                    context.startActivity(Intent.createChooser(intent, "Send Email"));

                }
            });
            progressLayout.addView(textView);
            View view=new View(getContext());
            view.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.pxFromDp(context,1)));
            progressLayout.addView(view);
        }

        // With a false flag neither an outside touch nor back cancels the dialog; with true the
        // defaults stay.
        if (!mOnTouchOutside) {
            setCanceledOnTouchOutside(false);
        }
        if (!mOnCancelable) {
            setCancelable(false);
        }
    }

}
