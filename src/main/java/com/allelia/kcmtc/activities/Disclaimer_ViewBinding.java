/*
 * Connects Disclaimer's content field to the TextView with id content, and disconnects it again on
 * unbind.
 */
package com.allelia.kcmtc.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;

/**
 * Binds the terms text of Disclaimer; unbind clears it so the activity is not retained.
 */
public class Disclaimer_ViewBinding implements Unbinder {
  private Disclaimer target;

  public Disclaimer_ViewBinding(Disclaimer target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Disclaimer_ViewBinding(Disclaimer target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    Disclaimer target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
