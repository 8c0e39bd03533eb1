/*
 * Stores strings in one private SharedPreferences file, each under a literal key that its getter
 * and setter share; getters return an empty string when the key was never written. Setters use
 * apply(), so a read right afterwards in the same process already sees the new value while the
 * disk write finishes later. AutoUpdate pairs each section's getter and setter, reading before the
 * request and writing after that section's rows are saved.
 */
package com.allelia.kcmtc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The dates are the modified_date that the next request of each section sends; an empty date asks
 * the server for everything.
 */
public class SharedPrefsUtils {
    /**
     * Every accessor goes through this one file name; renaming it would make all saved dates read
     * as empty, and the next sync would ask for everything.
     */
    private static final String PREFS = "kcmtc_prefs";

    /**
     * Fetched per call with MODE_PRIVATE; the platform returns the same instance for a given file
     * name, so edits are seen across calls.
     */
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
        // Written by AutoUpdate.dates from ModifiedData and kept apart from worship_date; nothing
        // in this class compares the two.
        return prefs(context).getString("worship_server", "");
    }

    public static void set_worship_server(Context context, String date) {
        // apply() lets the background sync thread write without waiting for the disk.
        prefs(context).edit().putString("worship_server", date).apply();
    }

    public static String get_directory_date(Context context) {
        // Sent by AutoUpdate.members in InitLoadRequest, and saved only when the reply's status is
        // 1.
        return prefs(context).getString("directory_date", "");
    }

    public static void set_directory_date(Context context, String date) {
        prefs(context).edit().putString("directory_date", date).apply();
    }

    public static String get_parish_date(Context context) {
        return prefs(context).getString("parish_date", "");
    }

    public static void set_parish_date(Context context, String date) {
        prefs(context).edit().putString("parish_date", date).apply();
    }

    public static String get_committee_date(Context context) {
        return prefs(context).getString("committee_date", "");
    }

    public static void set_committee_date(Context context, String date) {
        prefs(context).edit().putString("committee_date", date).apply();
    }

    public static String get_meeting_date(Context context) {
        // Read by AutoUpdate.meetings; because a failed reply leaves it unchanged, the next run
        // resends the same date.
        return prefs(context).getString("meeting_date", "");
    }

    public static void set_meeting_date(Context context, String date) {
        prefs(context).edit().putString("meeting_date", date).apply();
    }

    public static String get_history_date(Context context) {
        return prefs(context).getString("history_date", "");
    }

    public static void set_history_date(Context context, String date) {
        prefs(context).edit().putString("history_date", date).apply();
    }

    public static String get_message_date(Context context) {
        return prefs(context).getString("message_date", "");
    }

    public static void set_message_date(Context context, String date) {
        prefs(context).edit().putString("message_date", date).apply();
    }

    public static String get_flashnews_date(Context context) {
        return prefs(context).getString("flashnews_date", "");
    }

    public static void set_flashnews_date(Context context, String date) {
        prefs(context).edit().putString("flashnews_date", date).apply();
    }

    public static String get_lectionary_date(Context context) {
        // Unlike the other dates, this one is not sent: AutoUpdate.lectionary compares it with
        // LastModified's date and downloads only when the two differ.
        return prefs(context).getString("lectionary_date", "");
    }

    public static void set_lectionary_date(Context context, String date) {
        prefs(context).edit().putString("lectionary_date", date).apply();
    }

    public static String get_imdoothan_date(Context context) {
        return prefs(context).getString("imdoothan_date", "");
    }

    public static void set_imdoothan_date(Context context, String date) {
        prefs(context).edit().putString("imdoothan_date", date).apply();
    }

    /**
     * Stores the token under "fcm", replacing any earlier token.
     */
    public static void setFcm(Context context, String token) {
        prefs(context).edit().putString("fcm", token).apply();
    }
}
