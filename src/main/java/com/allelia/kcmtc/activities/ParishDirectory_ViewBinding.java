/*
 * Binds the search EditText of a ParishDirectory by id when constructed, taking the activity's
 * window decor view as the source unless another view is given, and clears that field on unbind.
 */
package com.allelia.kcmtc.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class ParishDirectory_ViewBinding implements Unbinder {
  private ParishDirectory target;

  public ParishDirectory_ViewBinding(ParishDirectory target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParishDirectory_ViewBinding(ParishDirectory target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
  }

  @Override
  public void unbind() {
    ParishDirectory target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
  }
}
