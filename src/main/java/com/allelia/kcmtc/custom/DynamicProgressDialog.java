/*
 * Shows a dialog that lists the given strings as tappable rows and opens the phone dialer with the
 * tapped string as the number. The constructor only stores its arguments. onCreate sets the layout
 * and binds the views, then adds a 56dp centred row followed by a 1dp black divider to
 * progressLayout for each string.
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

public class DynamicProgressDialog extends Dialog {
    private Context context;
    private boolean mOnTouchOutside;
    private boolean mOnCancelable;
    @BindView(R.id.progress_title)CustomTextView progressTitle;
    @BindView(R.id.progress_layout)LinearLayout progressLayout;
    private Interfaces.CustomDialogListener mListener;
    private ArrayList<String> Title;

    public DynamicProgressDialog(Context context, boolean OnTouchOutside, ArrayList<String> title, Interfaces.CustomDialogListener ml) {
        super(context);
        this.context = context;
        this.mOnTouchOutside = OnTouchOutside;
        // Both flags take the same argument, so a dialog that cannot be dismissed by an outside
        // touch also cannot be cancelled with back.
        this.mOnCancelable = OnTouchOutside;
        this.Title=title;
        mListener = ml;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be dropped before setContentView, and ButterKnife.bind must
        // follow it so progressLayout exists before the loop adds rows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress);
        ButterKnife.bind(this);
        for (int i=0;i<Title.size();i++)
        {
            TextView textView=new TextView(getContext());
            // The view id doubles as the list index: the click handler reads
            // Title.get(view.getId()), so the row with id 2 dials the third string.
            textView.setId(i);
            textView.setText(Title.get(i));
            textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setBackgroundColor(context.getResources().getColor(R.color.shadow_background));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,Util.pxFromDp(context,56)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ACTION_DIAL only fills in the dialer with the tel: URI; the user still has
                    // to place the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+Title.get(view.getId())));
                    context.startActivity(callIntent);

                }
            });
            progressLayout.addView(textView);
            View view=new View(getContext());
            view.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.pxFromDp(context,1)));
            progressLayout.addView(view);
        }

        if (!mOnTouchOutside) {
            setCanceledOnTouchOutside(false);
        }
        if (!mOnCancelable) {
            setCancelable(false);
        }
    }

}
