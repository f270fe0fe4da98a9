/*
 * Static helper that adds FLAG_ACTIVITY_NEW_TASK and starts the activity. It returns true on
 * success and false when no activity can handle the intent.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class LongLivedProcessInitializer$15 {
    public static final boolean startActivity(Context context, Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
