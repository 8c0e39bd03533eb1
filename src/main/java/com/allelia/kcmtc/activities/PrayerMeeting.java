/*
 * Shows a month calendar with the days of upcoming meetings marked, and below it a bottom-sheet
 * list of the meetings for one chosen date. On create it binds the views, configures the calendar
 * and sheet, lists today's meetings and marks the calendar events. Tapping today or a later day
 * reloads the list from Database for that date, and tapping a past day empties it. The arrow
 * buttons change the month and empty the list. Each list load queries the database and installs a
 * new adapter.
 */
package com.allelia.kcmtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.MeetingsAdapter;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.MeetingAdapterData;
import com.allelia.kcmtc.util.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrayerMeeting extends BaseActivity {

    @BindView(R.id.rview_meeting)
    RecyclerView rviewMeeting;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.prev_button2)
    ImageButton prevButton2;
    @BindView(R.id.month_text)
    TextView monthText;
    @BindView(R.id.next_button2)
    ImageButton nextButton2;
    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.view2)
    View view;

    BottomSheetBehavior behavior;
    private LinearLayoutManager mLayoutManager;
    /**
     * height is the measured height of view and becomes the sheet's peek height.
     */
    private int height = 0, total_height = 0;
    private ArrayList<MeetingAdapterData> mdataset;
    private MeetingsAdapter adapter;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * dd-MM-yyyy is the date string format passed to get_Meeting.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede Init and Listners, which use the bound views.
        ButterKnife.bind(this);
        setToolBar("Prayer Meeting");
        Init();
        Listners();
        loaddata();

    }

    private void Init() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        total_height = display.heightPixels;
        rviewMeeting.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rviewMeeting.setLayoutManager(mLayoutManager);
        // BottomSheetBehavior.from needs rviewMeeting to be a child of a CoordinatorLayout with a
        // bottom sheet behavior, and throws otherwise.
        behavior = BottomSheetBehavior.from(rviewMeeting);
        // Posting defers reading the height until after layout, when getHeight is no longer 0, so
        // the sheet peeks by exactly that height.
        view.post(() -> {
            height = view.getHeight();
            behavior.setPeekHeight(height);
        });
        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));
        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);
    }

    private void Listners() {
        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date currentdate = new Date();
                Date d = null;
                try {
                    // Formatting and reparsing with dd/MM/yyyy drops the time of day, which gives
                    // today's midnight for the comparison.
                    d = sdf.parse(sdf.format(currentdate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only today and future days list meetings
                if (dateClicked.after(d) || (dateClicked.equals(d))) {
                    Update_List(dateFormatForMonths.format(dateClicked));
                } else {
                    // A past day empties the current list in place instead of querying.
                    mdataset.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    /**
     * Queries meetings for a dd-MM-yyyy date string and replaces both mdataset and the adapter
     * with new objects on each call; a query with no rows gives an empty list.
     */
    private void Update_List(String date) {
        Database db = new Database(PrayerMeeting.this);
        db.openToRead();
        Cursor c = db.get_Meeting(date);
        mdataset = new ArrayList<>();
        MeetingAdapterData ma;
        if (c.moveToFirst()) {
            do {
                ma = new MeetingAdapterData(c.getString(c.getColumnIndex("pm_id")),
                        c.getString(c.getColumnIndex("pm_hof_id")),
                        c.getString(c.getColumnIndex("pm_hof_name")),
                        c.getString(c.getColumnIndex("pm_hof_address")),
                        c.getString(c.getColumnIndex("pm_hof_phone1")),
                        c.getString(c.getColumnIndex("pm_hof_phone2")),
                        c.getString(c.getColumnIndex("pm_hof_image")),
                        c.getString(c.getColumnIndex("pm_date")),
                        c.getString(c.getColumnIndex("pm_hof_latitude")),
                        c.getString(c.getColumnIndex("pm_hof_longitude")),
                        c.getString(c.getColumnIndex("pm_last_modified")),
                        c.getString(c.getColumnIndex("pm_prayer_group")));
                mdataset.add(ma);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        adapter = new MeetingsAdapter(PrayerMeeting.this, mdataset);
        rviewMeeting.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes back, then still falls through to the superclass.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loaddata() {
        // Today's meetings are listed first, which also creates the mdataset and adapter that day
        // clicks and the month buttons rely on.
        String d = dateFormatForMonths.format(new Date());
        Update_List(d);
        addEvents(compactcalendarView1);
        compactcalendarView1.invalidate();
    }

    // Marks every upcoming meeting day on the calendar
    private void addEvents(CompactCalendarView compactCalendarView1) {
        // calender is reused for each row, and only year, month and day are set, so every event
        // keeps the time of day at which this method ran.
        Calendar calender = Calendar.getInstance();
        int currentyear = calender.get(calender.YEAR);
        Database db = new Database(this);
        db.openToRead();
        long todaytimestamp = new Date().getTime();
        // Taking the first 10 digits of the 13-digit millisecond clock gives whole seconds, e.g.
        // 1234567890123 becomes 1234567890; this is compared with pm_timestamp, so only meetings
        // from now on are marked.
        String todays = String.valueOf(todaytimestamp).substring(0, 10);
        Cursor c = db.queue_meeting();
        if (c.moveToFirst()) {
            do {
                if (Long.parseLong(todays) <= c.getLong(c.getColumnIndex("pm_timestamp"))) {
                    String a = c.getString(c.getColumnIndex("pm_date"));
                    // pm_date is read as day-month-year; the year is the first four characters of
                    // the third part, so trailing text is ignored, and the month is lowered by one
                    // because Calendar months start at 0, so a value starting 07-03- gives day 7
                    // and Calendar month 2.
                    String[] parts = a.split("-");
                    calender.set(Calendar.YEAR, Integer.parseInt(parts[2].substring(0, 4)));
                    calender.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
                    calender.set(Calendar.DATE, Integer.parseInt(parts[0]));
                    if (Integer.parseInt(parts[2].substring(0, 4)) == currentyear) {
                        CalendarDayEvent event = new CalendarDayEvent(calender.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting));
                        compactCalendarView1.addEvent(event, false);
                    } else {
                        CalendarDayEvent event = new CalendarDayEvent(calender.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting));
                        compactCalendarView1.addEvent(event, false);
                    }

                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
    }

    @OnClick({R.id.next_button2, R.id.prev_button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_button2:
                compactcalendarView1.showNextMonth();
                break;
            case R.id.prev_button2:
                compactcalendarView1.showPreviousMonth();
                break;
        }
        // Changing month empties the list, because the meetings shown belonged to a day in the
        // month left behind.
        mdataset.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_meeting;
    }
}
