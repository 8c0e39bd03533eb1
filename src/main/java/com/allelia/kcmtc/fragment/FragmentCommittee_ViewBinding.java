/*
 * ButterKnife binding for FragmentCommittee: the constructor finds rview_committee in the given
 * view and assigns it, and fails if the view is missing or is of another type; unbind sets the
 * field back to null.
 */
package com.allelia.kcmtc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class FragmentCommittee_ViewBinding implements Unbinder {
  private FragmentCommittee target;

  @UiThread
  public FragmentCommittee_ViewBinding(FragmentCommittee target, View source) {
    this.target = target;

    target.rviewCommittee = Utils.findRequiredViewAsType(source, R.id.rview_committee, "field 'rviewCommittee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommittee target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewCommittee = null;
  }
}
