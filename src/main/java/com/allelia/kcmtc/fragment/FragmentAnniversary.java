/*
 * Shows a month calendar with a marker on each member anniversary read from the local database,
 * and below it a list of the members whose anniversary falls on a chosen day. onViewCreated runs
 * Ini, which sets up the list as a bottom sheet, fills it for today, configures the calendar and
 * adds the markers. Listners then makes a day tap refill the list and a month change retitle the
 * header, and the previous and next buttons page the calendar one month at a time. Each list
 * refill and the marker pass open their own Database handle and close it with the cursor once the
 * rows are read.
 */
package com.allelia.kcmtc.fragment;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.adapter.AnniversaryAdapter;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.AnniversaryViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("NewApi")
public class FragmentAnniversary extends Fragment {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view1)
    View view;

    /**
     * Static, so it holds the adapter set by whichever instance of this class last ran
     * Update_List.
     */
    public static RecyclerView.Adapter mAdapter;
    /**
     * Set by findViewById in Ini, not by ButterKnife, so it stays null until Ini has run; Listners
     * and onClick depend on that.
     */
    CompactCalendarView compactCalendarView;
    BottomSheetBehavior behavior;
    /**
     * Bundle key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.prev_button)
    ImageButton prevButton;
    @BindView(R.id.next_button)
    ImageButton nextButton;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Day and month only: the fifth of March formats as 05/03. This string is the key given to the
     * anniversary query, so the year of the tapped day plays no part.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd/MM", Locale.getDefault());
    /**
     * Header format of full month name and four-digit year, in the device locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private int height = 0;
    private int total_height = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anniversary, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    public static FragmentAnniversary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnniversary fragment = new FragmentAnniversary();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        total_height = metrics.heightPixels;
        // Ini must run before Listners because Ini is where compactCalendarView gets its value;
        // reversed, setListener would be called on null.
        Ini(view);

        Listners();
    }

    private void Listners() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onDayClick(Date dateClicked) {

                // A tap reloads the list for that day and month, whatever year is shown.
                Update_List(dateFormatForMonths.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    @SuppressLint("NewApi")
    private void Ini(View view) {

        myRecyclerView.setHasFixedSize(true);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(linearLayoutManager);

        // The recycler view is driven as a bottom sheet, and its collapsed height is set once
        // layout is known.
        behavior = BottomSheetBehavior.from(myRecyclerView);


        final View finalView = view.findViewById(R.id.view1);
        // Posted so the read happens after layout; read at once here, getHeight would still be 0
        // and the peek height would be zero.
        finalView.post(new Runnable() {
            public void run() {
                height = finalView.getHeight();
                behavior.setPeekHeight(height);
            }
        });

        // Fills the list for today before the calendar is configured; Update_List touches only the
        // recycler view, so it does not need compactCalendarView yet.
        Update_List(dateFormatForMonths.format(new Date()));

        compactCalendarView = view.findViewById(R.id.compactcalendar_view);
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.invalidate();
        compactCalendarView.setShouldShowMondayAsFirstDay(false);
        compactCalendarView.shouldScrollMonth(false);

        addEvents(compactCalendarView);
        // Header starts at the month the calendar opens on; onMonthScroll updates it after that.
        dobText.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));

    }

    /**
     * ButterKnife sends both buttons here, and the view id picks the direction.
     */
    @OnClick({R.id.next_button, R.id.prev_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev_button:
                compactCalendarView.showPreviousMonth();
                break;
            case R.id.next_button:
                compactCalendarView.showNextMonth();
                break;
        }
    }


    /**
     * Queries anniversaries for a day/month string such as 05/03 and maps each row, by column
     * name, into an AnniversaryViewData. It then installs a new adapter; an empty result still
     * sets one with an empty list, which clears the previous day's rows.
     */
    private void Update_List(String date) {
        Database info = new Database(getContext());
        info.openToRead();

        Cursor cursor = info.queue_anniversary(date);
        ArrayList<AnniversaryViewData> dlist = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {


                dlist.add(new AnniversaryViewData(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("membership_no")), cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("image")), cursor.getString(cursor.getColumnIndex("prayer_group")),
                        cursor.getString(cursor.getColumnIndex("mobile")), cursor.getString(cursor.getColumnIndex("mobile_india")),
                        cursor.getString(cursor.getColumnIndex("telephone_kuwait")), cursor.getString(cursor.getColumnIndex("telephone_india"))));

            }
            while (cursor.moveToNext());
        }
        cursor.close();
        info.close();

        mAdapter = new AnniversaryAdapter(getContext(), dlist);
        myRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Adds one coloured marker per anniversary in the current year. Only year, month and day are
     * set on cal, so its time of day stays at the moment of the call.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {

        Calendar cal = Calendar.getInstance();
        // The current instant, used to decide whether this year's date is still ahead.
        long c = cal.getTimeInMillis();
        int year = cal.get(Calendar.YEAR);

        Database info = new Database(getContext());
        info.openToRead();

        Cursor cursor = info.qet_mem_anniversary();

        if (cursor.moveToFirst()) {
            do {

                // Column 1, read by position, must be a slash-separated date with day first and
                // month second, such as 25/12 or 25/12/1990; a value with no slash fails on
                // date1[1], and a part that is not a number makes parseInt throw.
                String dat = cursor.getString(1);

                String date1[] = dat.split("/");
                // The year is reset from year on every row, so the one-year shift below never
                // carries over to the next row.
                cal.set(Calendar.YEAR, year);
                // Calendar months count from zero, so a month part of 12 becomes 11.
                cal.set(Calendar.MONTH, (Integer.parseInt(date1[1]) - 1));
                // Calendar is lenient by default, so 29/02 in a year that is not a leap year rolls
                // over to 1 March.
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date1[0]));

                // Dates already past this year are also marked for next year
                if (cal.getTimeInMillis() > c) {
                    // Still ahead this year: one marker.
                    compactCalendarView.addEvent(new CalendarDayEvent(cal.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                } else {
                    // A date equal to today lands here too, because cal keeps the time of the call
                    // and so gives exactly c, not more; that day gets markers this year and next.
                    compactCalendarView.addEvent(new CalendarDayEvent(cal.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                    cal.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(cal.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        info.close();
    }
}
