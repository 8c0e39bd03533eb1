/*
 * Used by ButterKnife for FragmentAnnouncement: the constructor finds the list and the placeholder
 * in source and writes them into the fragment, and unbind releases them.
 */
package com.allelia.kcmtc.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class FragmentAnnouncement_ViewBinding implements Unbinder {
  private FragmentAnnouncement target;

  @UiThread
  public FragmentAnnouncement_ViewBinding(FragmentAnnouncement target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.rviewNewsEvents = Utils.findRequiredViewAsType(source, R.id.rview_news_events, "field 'rviewNewsEvents'", RecyclerView.class);
    target.noNews = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnnouncement target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewNewsEvents = null;
    target.noNews = null;
  }
}
