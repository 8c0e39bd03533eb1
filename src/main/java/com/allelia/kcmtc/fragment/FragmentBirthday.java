/*
 * Shows a month calendar with a marker on each member's date of birth from the local database, and
 * below it a list of the members born on a chosen day. onViewCreated reads the page argument, then
 * runs Ini, which sets up the list as a bottom sheet, fills it for today, configures the calendar
 * and adds the markers. Listners then makes a day tap refill the list and a month change retitle
 * the header, and the previous and next buttons page the calendar one month at a time. For each
 * member listed, the head member of the same membership number is looked up to show their name.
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
import com.allelia.kcmtc.adapter.Dob_Adapter;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.BirthdayViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentBirthday extends Fragment {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view)
    View view;

    /**
     * Static, so it holds the adapter set by whichever instance of this class last ran
     * Update_List.
     */
    public static RecyclerView.Adapter mAdapter;
    /**
     * Set by findViewById in Ini, not by ButterKnife, and null until then; Listners and onClick
     * depend on Ini having run.
     */
    CompactCalendarView compactCalendarView;
    BottomSheetBehavior behavior;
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
     * Day and month only, such as 05/03; this is the key given to the birthday query, so the year
     * of the tapped day plays no part.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd/MM", Locale.getDefault());
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private int height = 0;
    private int total_height = 0;

    private int mPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthday, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    public static FragmentBirthday newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentBirthday fragment = new FragmentBirthday();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // getArguments is null unless the fragment was built by newInstance, so this line needs
        // that factory.
        mPage = getArguments().getInt(ARG_PAGE);

        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        total_height = metrics.heightPixels;
        // Ini must precede Listners because Ini assigns compactCalendarView, on which setListener
        // is called.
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

        // The recycler view acts as a bottom sheet whose collapsed height matches the view above
        // it.
        behavior = BottomSheetBehavior.from(myRecyclerView);


        final View finalView = view.findViewById(R.id.view);
        // Posted so the height is read after layout; before layout getHeight would still be 0.
        finalView.post(new Runnable() {
            public void run() {
                height = finalView.getHeight();
                behavior.setPeekHeight(height);
            }
        });

        // Fills the list for today; this needs only the recycler view, not the calendar.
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
     * Queries birthdays for a day/month string and maps each row, by column name, into a
     * BirthdayViewData with relationship and head name added. It installs a new adapter each time,
     * so an empty result clears the previous day's rows.
     */
    private void Update_List(String date) {
        Database info = new Database(getContext());
        info.openToRead();

        Cursor cursor = info.queue_by_date(date);
        ArrayList<BirthdayViewData> dlist = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                Database infos = new Database(getContext());
                infos.openToRead();

                // Stays empty when no head member is found for the membership number.
                String head_name = "";

                // Only the first matching row is read, so a membership number with several head
                // rows shows the first one's name.
                Cursor csr = info.getHeadMember(cursor.getString(cursor.getColumnIndex("membership_no")));

                if (csr.moveToFirst()) {
                    head_name = csr.getString(csr.getColumnIndex("name"));
                }
                csr.close();
                infos.close();

                dlist.add(new BirthdayViewData(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("membership_no")), cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("image")), cursor.getString(cursor.getColumnIndex("relationship")), head_name,
                        cursor.getString(cursor.getColumnIndex("mobile")), cursor.getString(cursor.getColumnIndex("mobile_india")),
                        cursor.getString(cursor.getColumnIndex("telephone_kuwait")), cursor.getString(cursor.getColumnIndex("telephone_india"))));

            }
            while (cursor.moveToNext());
        }
        cursor.close();
        info.close();

        mAdapter = new Dob_Adapter(getContext(), dlist);
        myRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Adds one coloured marker per birthday in the current year; only year, month and day are set
     * on cal, so its time of day stays at the moment of the call.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {

        Calendar cal = Calendar.getInstance();
        long c = cal.getTimeInMillis();
        int year = cal.get(Calendar.YEAR);

        Database info = new Database(getContext());
        info.openToRead();

        Cursor cursor = info.qet_mem_dob();

        if (cursor.moveToFirst()) {
            do {

                // Read by the column name dob, which must be day/month first with slashes, such as
                // 07/09/1985.
                String dat = cursor.getString(cursor.getColumnIndex("dob"));

                String date1[] = dat.split("/");
                // Reset every row, so the year shift below applies only to the current member.
                cal.set(Calendar.YEAR, year);
                // Calendar months count from zero: a month part of 09 becomes 8.
                cal.set(Calendar.MONTH, (Integer.parseInt(date1[1]) - 1));
                // Lenient by default, so 29/02 in a year that is not a leap year becomes 1 March.
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date1[0]));

                // Dates already past this year are also marked for next year
                if (cal.getTimeInMillis() > c) {
                    compactCalendarView.addEvent(new CalendarDayEvent(cal.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                } else {
                    // Today's date lands here as well: cal keeps the call's time, so it equals c
                    // rather than exceeding it, and that day is marked this year and next.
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
