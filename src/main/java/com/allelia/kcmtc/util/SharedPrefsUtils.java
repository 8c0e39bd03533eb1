package com.allelia.kcmtc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The dates are the modified_date that the next request of each section sends; an empty date asks
 * the server for everything.
 */
public class SharedPrefsUtils {
    private static final String PREFS = "kcmtc_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String get_obituary_date(Context context) {
        return prefs(context).getString("obituary_date", "");
    }

    public static void set_obituary_date(Context context, String date) {
        prefs(context).edit().putString("obituary_date", date).apply();
    }

    public static String get_news_event_date(Context context) {
        return prefs(context).getString("news_event_date", "");
    }

    public static void set_news_event_date(Context context, String date) {
        prefs(context).edit().putString("news_event_date", date).apply();
    }

    public static String get_worship_date(Context context) {
        return prefs(context).getString("worship_date", "");
    }

    public static void set_worship_date(Context context, String date) {
        prefs(context).edit().putString("worship_date", date).apply();
    }

    // The server's date of its last worship time change.
    public static String get_worship_server(Context context) {
        return prefs(context).getString("worship_server", "");
    }

    public static String get_imdoothan_date(Context context) {
        return prefs(context).getString("imdoothan_date", "");
    }

    public static void set_imdoothan_date(Context context, String date) {
        prefs(context).edit().putString("imdoothan_date", date).apply();
    }

    public static void setFcm(Context context, String token) {
        prefs(context).edit().putString("fcm", token).apply();
    }
}
