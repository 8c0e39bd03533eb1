/*
 * Finds the worship fragment's RecyclerView by id and assigns it, failing if it is missing. unbind
 * nulls the field and throws on a second call.
 */
package com.allelia.kcmtc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class FragmentWorshipTime_ViewBinding implements Unbinder {
    private FragmentWorshipTime target;

    public FragmentWorshipTime_ViewBinding(FragmentWorshipTime target, View source) {
        this.target = target;

        target.rviewWorship = Utils.findRequiredViewAsType(source, R.id.rview_worship, "field 'rviewWorship'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentWorshipTime target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rviewWorship = null;
    }
}
