package com.allelia.kcmtc.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.kcmtc.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * ButterKnife binding for FragmentBirthday. Only the two-argument constructor exists, so the
 * fragment must pass its inflated root view. It finds the calendar, the date text, the list and
 * the other required views under that root and stores them in the fragment's fields. It sends
 * prev_button and next_button clicks to the fragment's onClick through debouncing listeners.
 * unbind nulls the fields and detaches both listeners, and may run only once.
 */
public class FragmentBirthday_ViewBinding implements Unbinder {
  private FragmentBirthday target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are nulled.
   */
  private View viewNextButton;
  private View viewPrevButton;

  public FragmentBirthday_ViewBinding(final FragmentBirthday target, View source) {
    this.target = target;

    View view;
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendarView'", CompactCalendarView.class);
    // Here the field is bound to the id view, not view1 as in the anniversary binding.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.prev_button, "field 'prevButton' and method 'onClick'");
    target.prevButton = Utils.castView(view, R.id.prev_button, "field 'prevButton'", ImageButton.class);
    viewPrevButton = view;
    // Both buttons share the fragment's onClick, which tells them apart by the view passed in;
    // debouncing turns a quick burst of taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", ImageButton.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentBirthday target = this.target;
    // A second unbind throws; the null target marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactcalendarView = null;
    target.view = null;
    target.dobText = null;
    target.mainContent = null;
    target.prevButton = null;
    target.nextButton = null;
    target.myRecyclerView = null;
    target.root = null;

    // Removing the listeners stops the buttons from holding the fragment after unbind.
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewPrevButton.setOnClickListener(null);
    viewPrevButton = null;
  }
}
