/*
 * Shows a modal dialog with a title and three tap targets (camera, gallery, cancel), reports the
 * tapped choice to an optional listener and then closes itself. The constructor only stores the
 * flag, title and listener. onCreate inflates the layout, binds the views through ButterKnife,
 * applies the flag and fills in the title, so the title view can be used only after onCreate has
 * run.
 */
package com.allelia.kcmtc.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;

public class CustomDialog1 extends Dialog {
    private boolean mOnCancelable;
    private boolean mOnTouchOutside;
    private Interfaces.CustomDialogListener mListener;

    private String Title="fdjn";
    @BindView(R.id.title)
    CustomTextView Title_tv;

    public CustomDialog1(Context context, boolean OnTouchOutside, String tile, Interfaces.CustomDialogListener ml) {
        super(context);
        // Both flags come from the one constructor argument. false blocks outside-touch and
        // back-key dismissal together, and true leaves both at the platform default.
        this.mOnCancelable = OnTouchOutside;
        this.mOnTouchOutside = OnTouchOutside;
        this.Title=tile;
        this.mListener = ml;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customdialog1);
        // Binding has to follow setContentView because the binder looks the views up in the
        // inflated content; Title_tv stays null until this runs.
        ButterKnife.bind(this);
        // Each setter is called only to switch dismissal off, so a true flag changes nothing.
        if (!mOnTouchOutside) {
            setCanceledOnTouchOutside(false);
        }
        if (!mOnCancelable) {
            setCancelable(false);
        }
        Title_tv.setText(Title);
    }

    /**
     * Every branch calls the listener first, when one was given, and then dismisses, so with a
     * null listener each button still closes the dialog.
     */
    @OnClick({R.id.camera_lyt, R.id.gallery_lyt, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_lyt:
                if (mListener != null) mListener.onCameraClick();
                dismiss();
                break;
            case R.id.gallery_lyt:
                if (mListener != null) mListener.onGalleryClick();
                dismiss();
                break;
            case R.id.cancel:
                if (mListener != null) mListener.onCancel();
                dismiss();
                break;
            default:
                break;
        }
    }
}
