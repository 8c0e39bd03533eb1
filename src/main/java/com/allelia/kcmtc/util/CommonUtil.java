package com.allelia.kcmtc.util;

import android.content.Context;
import android.provider.Settings;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CommonUtil {

    /**
     * The key the server receives with each request: this device's Android ID.
     */
    public static String generateKey(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID also serves as the request key, so both fields sent to the server hold the
        // same value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Seconds since the epoch, in the device's time zone, for a date with a 1-based month; the
     * stored news, obituary and prayer meeting timestamps are all in seconds.
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // The millisecond field keeps its current value, but integer division drops it: 1500 ms
        // gives 1 s.
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Full month name for a 1-based month, so 11 gives "November".
     */
    public static String getMonth(int month) {
        // Valid months are 1 to 12; a month of 0 gives index -1 and throws.
        return new DateFormatSymbols().getMonths()[month - 1];
    }
}
