/*
 * Small Android helpers used across screens: hiding the soft keyboard for an activity's window,
 * opening the dialer with a number, and turning dp into pixels.
 */
package com.allelia.kcmtc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

public class Util {

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void call(Context context, String number) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call, and the
        // number goes into the tel: URI as given.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static int pxFromDp(Context context, int dp) {
        // Multiplies by the display density and rounds, so 10 dp at density 2.75 gives 27.5, which
        // rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
