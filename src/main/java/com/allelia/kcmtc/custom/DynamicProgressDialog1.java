/*
 * Shows a dialog listing the given phone numbers as tappable rows and opens a WhatsApp chat link
 * for the tapped one. The constructor only stores its arguments. onCreate sets the layout and
 * binds the views, then adds one 56dp centred row and one 1dp black divider per number to
 * progressLayout.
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

public class DynamicProgressDialog1 extends Dialog {
    private Context context;
    private boolean mOnTouchOutside;
    private boolean mOnCancelable;
    @BindView(R.id.progress_title)
    CustomTextView progressTitle;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    private Interfaces.CustomDialogListener mListener;
    private ArrayList<String> Title;

    public DynamicProgressDialog1(Context context, boolean OnTouchOutside, ArrayList<String> title, Interfaces.CustomDialogListener ml) {
        super(context);
        this.context = context;
        this.mOnTouchOutside = OnTouchOutside;
        // A single argument sets both flags, so outside-touch and back-button cancelling are
        // always on or off together.
        this.mOnCancelable = OnTouchOutside;
        this.Title = title;
        mListener = ml;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress1);
        ButterKnife.bind(this);
        for (int i = 0; i < Title.size(); i++) {
            TextView textView = new TextView(getContext());
            // Each row's id is its index in Title, which is how the click handler finds its
            // number.
            textView.setId(i);
            textView.setText(Title.get(i));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setBackgroundColor(context.getResources().getColor(R.color.shadow_background));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, Util.pxFromDp(context, 56)));
            textView.setOnClickListener(view -> {
                // Normalize the number into an international form for WhatsApp
                String number = Title.get(view.getId());
                // A ten-digit number gets "91" in front ("9876543210" becomes "919876543210"), a
                // shorter one gets "965" ("12345678" becomes "96512345678"), and a longer one
                // loses its leading zeros ("00919876543210" becomes "919876543210").
                if (number.length() == 10) {
                    number = "91" + number;
                } else if (number.length() < 10) {
                    number = "965" + number;
                } else {
                    // The lookahead (?!$) keeps the last character when the string is all zeros,
                    // so "000000000000" becomes "0" rather than empty.
                    number = number.replaceFirst("^0+(?!$)", "");
                }
                // The number is opened as a wa.me link with ACTION_VIEW; nothing other than
                // leading zeros is removed, so spaces or a plus sign stay in the link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://wa.me/%s", number))));
            });
            progressLayout.addView(textView);
            View view = new View(getContext());
            view.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.pxFromDp(context, 1)));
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
