/*
 * Wires a CustomDialog1 to its inflated views. It looks up the title view into the dialog's field
 * and attaches a click handler to each of the camera, gallery and cancel views that forwards to
 * the dialog's onClick. The three tap views are kept so that unbind can detach their handlers and
 * drop every reference. After unbind the target is null, and a second unbind throws.
 */
package com.allelia.kcmtc.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;

public class CustomDialog1_ViewBinding implements Unbinder {
    private CustomDialog1 target;

    private View viewCameraLyt;
    private View viewGalleryLyt;
    private View viewCancel;

    public CustomDialog1_ViewBinding(CustomDialog1 target) {
        // The decor view is the root of the dialog's window, so this constructor must run after
        // the content view is set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDialog1_ViewBinding(final CustomDialog1 target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the quoted member when the layout has no
        // view with that id.
        target.Title_tv = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title_tv'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.camera_lyt, "method 'onClick'");
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap doesn't run onClick, and with it the listener and dismiss, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCameraLyt = view;
        view = Utils.findRequiredView(source, R.id.gallery_lyt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewGalleryLyt = view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCancel = view;
    }

    @Override
    public void unbind() {
        CustomDialog1 target = this.target;
        // Clearing target first makes a repeated unbind end in this exception rather than in a
        // null dereference on the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Title_tv = null;

        viewCameraLyt.setOnClickListener(null);
        viewCameraLyt = null;
        viewGalleryLyt.setOnClickListener(null);
        viewGalleryLyt = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
