/*
 * Finds the history fragment's text view and layout by id and assigns them to its fields, failing
 * if either view is missing. unbind nulls both fields and throws if it is called a second time.
 */
package com.allelia.kcmtc.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.custom.CustomTextView;

/**
 * Holds the target only until unbind, and unbind uses a null target to detect a repeated call.
 */
public class FragmentHistory_ViewBinding implements Unbinder {
    private FragmentHistory target;

    public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
        this.target = target;

        target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", CustomTextView.class);
        target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentHistory target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyContent = null;
        target.churchHistoryDetail = null;
    }
}
