/*
 * ButterKnife binding for DynamicProgressDialog1: it finds the required progress_title and
 * progress_layout views under the dialog window's decor view and stores them in the dialog's
 * fields. unbind clears them and may run only once.
 */
package com.allelia.kcmtc.custom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class DynamicProgressDialog1_ViewBinding implements Unbinder {
  private DynamicProgressDialog1 target;

  public DynamicProgressDialog1_ViewBinding(DynamicProgressDialog1 target) {
    // The dialog's content must be set before binding, because the lookups search its window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicProgressDialog1_ViewBinding(DynamicProgressDialog1 target, View source) {
    this.target = target;

    target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'progressTitle'", CustomTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicProgressDialog1 target = this.target;
    // A second unbind throws IllegalStateException; the null target marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressTitle = null;
    target.progressLayout = null;
  }
}
