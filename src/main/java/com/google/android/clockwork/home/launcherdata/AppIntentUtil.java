/*
 * Starts an activity in response to a user action. If no activity can handle the intent, it logs a
 * warning under the caller's tag, shows a long toast, and returns false instead of throwing.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.wearable.app.R;

/**
 * Helpers for starting activities.
 */
public final class AppIntentUtil {

    static boolean startActivityFromUserAction(Context context, Intent intent, String tag) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            context.startActivity(intent, null);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(tag, "activity not found.", e);
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
