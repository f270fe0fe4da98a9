/*
 * Creates activity PendingIntents for complication taps: expanding a notification by its id,
 * launching an action in a given package and category, opening the calendar app, or opening one
 * calendar event. Every method uses the stored application context, the one request code and
 * FLAG_UPDATE_CURRENT. Two intents that match as PendingIntents therefore share one entry, and the
 * later call replaces the earlier extras. All but the expand intent carry the same boolean
 * complications extra.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

@Deprecated
public final class ComplicationIntentFactory {
    public final Context context;
    public final int requestCode;

    public ComplicationIntentFactory(Context context, int requestCode) {
        // Only the application context is kept; the caller's Context is used just to reach it.
        this.context = context.getApplicationContext();
        this.requestCode = requestCode;
    }

    public final PendingIntent createExpandIntent(StreamItem item) {
        // With a shared request code, a matching
        // pending intent gets its extras replaced.
        return PendingIntent.getActivity(context, requestCode, new Intent("com.google.android.clockwork.home.EXPAND_TOP_NOTIFICATION").putExtra("id", item.getId()), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent createIntent(String action, String packageName, String categoryName, Bundle extras) {
        Intent launchIntent = new Intent(action);
        launchIntent.setPackage(packageName);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
        // non-activity context.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.addCategory(categoryName);
        // Null extras are allowed; the intent then carries only the complications flag below.
        if (extras != null) {
            launchIntent.putExtras(extras);
        }
        // Added after putExtras, so this key is true even if the caller's extras held it with
        // another value.
        launchIntent.putExtra("com.google.android.clockwork.home.complications", true);
        return PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent createCalendarIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).setAction("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR").putExtra("com.google.android.clockwork.home.complications", true);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    final PendingIntent createEventIntent(EventInstance event) {
        Intent calendarIntent = WearUtils.buildCalendarIntent(event);
        calendarIntent.putExtra("com.google.android.clockwork.home.complications", true);
        // The VM policy is relaxed only around creating the PendingIntent, and finally restores
        // the saved policy even when getActivity throws.
        StrictMode.VmPolicy oldPolicy = ExecutorUtil.relaxVmPolicy();
        try {
            return PendingIntent.getActivity(context, requestCode, calendarIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } finally {
            ExecutorUtil.restoreVmPolicy(oldPolicy);
        }
    }
}
