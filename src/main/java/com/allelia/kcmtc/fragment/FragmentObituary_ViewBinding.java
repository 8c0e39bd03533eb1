package com.allelia.kcmtc.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

/**
 * Binds FragmentObituary's list and empty-state views; either missing from the layout throws on
 * bind.
 */
public class FragmentObituary_ViewBinding implements Unbinder {
    private FragmentObituary target;

    public FragmentObituary_ViewBinding(FragmentObituary target, View source) {
        this.target = target;

        target.rviewObituary = Utils.findRequiredViewAsType(source, R.id.rview_obituary, "field 'rviewObituary'", RecyclerView.class);
        target.noObituary = Utils.findRequiredViewAsType(source, R.id.no_obituary, "field 'noObituary'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FragmentObituary target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.rviewObituary = null;
        target.noObituary = null;
    }
}
