/*
 * ButterKnife view binding for PrayerMeeting. It looks up each required view under a root view,
 * casts it and stores it in the activity's fields. It sends prev_button2 and next_button2 clicks
 * to the activity's onClick through debouncing listeners. unbind reverses all of this once: it
 * nulls the fields and detaches both listeners.
 */
package com.allelia.kcmtc.activities;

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

public class PrayerMeeting_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is what marks the binding as cleared.
   */
  private PrayerMeeting target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewNextButton2;
  private View viewPrevButton2;

  public PrayerMeeting_ViewBinding(PrayerMeeting target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrayerMeeting_ViewBinding(final PrayerMeeting target, View source) {
    this.target = target;

    View view;
    target.rviewMeeting = Utils.findRequiredViewAsType(source, R.id.rview_meeting, "field 'rviewMeeting'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.prev_button2, "field 'prevButton2' and method 'onClick'");
    target.prevButton2 = Utils.castView(view, R.id.prev_button2, "field 'prevButton2'", ImageButton.class);
    viewPrevButton2 = view;
    // The debouncing listener collapses a quick burst of taps into one onClick call; both buttons
    // share the activity's single onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button2, "field 'nextButton2' and method 'onClick'");
    target.nextButton2 = Utils.castView(view, R.id.next_button2, "field 'nextButton2'", ImageButton.class);
    viewNextButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    // view2 is bound as a plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
  }

  @Override
  public void unbind() {
    PrayerMeeting target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewMeeting = null;
    target.mainContent = null;
    target.prevButton2 = null;
    target.monthText = null;
    target.nextButton2 = null;
    target.compactcalendarView1 = null;
    target.root1 = null;
    target.view = null;

    // Detaching the listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    viewNextButton2.setOnClickListener(null);
    viewNextButton2 = null;
    viewPrevButton2.setOnClickListener(null);
    viewPrevButton2 = null;
  }
}
