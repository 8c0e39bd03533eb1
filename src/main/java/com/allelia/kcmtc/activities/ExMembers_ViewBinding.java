/*
 * Binds the ExMembers search box to its searchName field, searching the window's decor view or a
 * given root, and clears it on unbind.
 */
package com.allelia.kcmtc.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

public class ExMembers_ViewBinding implements Unbinder {
  private ExMembers target;

  public ExMembers_ViewBinding(ExMembers target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExMembers_ViewBinding(ExMembers target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
  }

  @Override
  public void unbind() {
    ExMembers target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
  }
}
