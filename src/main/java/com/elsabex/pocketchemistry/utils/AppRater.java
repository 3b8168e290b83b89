/*
 * Keeps a launch count and a first-launch time in the private "apprater" preferences. app_launched
 * increases the count on each call and shows a dialog once both the launch and day thresholds from
 * Constants are reached. Rate and never set dontshowagain, which makes later calls return early.
 * Later changes nothing, so the dialog appears again on the next launch that passes both
 * thresholds.
 */
package com.elsabex.pocketchemistry.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.elsabex.pocketchemistry.R;

/**
 * Asks the user to rate the app once it has been used for a few days and launched a few times.
 */
public class AppRater {
    private static final String PREFERENCES = "apprater";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH_DATE = "date_firstlaunch";

    private AppRater() {}

    /**
     * Counts this launch and, past both thresholds, shows the rating dialog.
     * @param context the launching activity
     */
    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The opt-out is checked before counting, so the counters stop changing once it is set.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false))
            return;

        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunchDate = prefs.getLong(FIRST_LAUNCH_DATE, 0);
        SharedPreferences.Editor editor = prefs.edit().putLong(LAUNCH_COUNT, launchCount);
        // A stored 0 means no launch has been recorded yet, so this launch's time becomes the
        // start date.
        if (firstLaunchDate == 0) {
            firstLaunchDate = System.currentTimeMillis();
            editor.putLong(FIRST_LAUNCH_DATE, firstLaunchDate);
        }
        // apply writes asynchronously; the values computed above are used directly, so nothing is
        // read back.
        editor.apply();

        // 24L makes the product long, avoiding int overflow; with a 3-day threshold the dialog
        // waits until first launch plus 3 × 86,400,000 = 259,200,000 ms.
        if (launchCount >= Constants.APPRATER_LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunchDate + Constants.APPRATER_DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.action_rate)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.action_rate, (dialog, which) -> {
                    // The opt-out is stored before the store page opens, so the dialog is not
                    // shown again.
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elsabex.pocketchemistry_pro")));
                })
                .setNeutralButton(R.string.rate_later, (dialog, which) -> {
                    // Asks again at a later launch.
                })
                .setNegativeButton(R.string.rate_never, (dialog, which) -> prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply())
                .show();
    }
}
