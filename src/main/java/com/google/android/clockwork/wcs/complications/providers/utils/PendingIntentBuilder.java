/*
 * Builds activity PendingIntents for a single complication, from a notification tap, an arbitrary
 * action or the calendar app. Every builder passes the complication id as the request code with
 * FLAG_UPDATE_CURRENT. As a result, calls for the same complication that build equal intents share
 * one PendingIntent whose extras are replaced by the latest call.
 */
package com.google.android.clockwork.wcs.complications.providers.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class PendingIntentBuilder {
  public final Context context;
  public final int complicationId;

  public PendingIntentBuilder(Context context, int complicationId) {
    // Holds the application context rather than the caller's, so the builder does not retain a
    // shorter-lived context.
    this.context = context.getApplicationContext();
    this.complicationId = complicationId;
  }

  public final PendingIntent buildNotificationTapPendingIntent(StreamItem streamItem) {
    StreamItemIdAndRevision id = streamItem.getId();
    // The stream item's id and revision travel to the expanded-notification activity under the
    // "id" extra.
    Intent intent =
        new Intent("com.google.android.clockwork.home.EXPAND_TOP_NOTIFICATION")
            .putExtra("id", id);
    return PendingIntent.getActivity(
        context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final PendingIntent buildPendingIntent(
      String action, String packageName, String category, Bundle extras) {
    Intent intent = new Intent(action);
    intent.setPackage(packageName);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.addCategory(category);
    // A null bundle simply adds no caller extras.
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Put after the caller's extras, so this marker wins over any same-named key in them.
    intent.putExtra("com.google.android.clockwork.home.complications", true);
    return PendingIntent.getActivity(
        context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /** An empty {@code agendaApp} leaves the intent without a target package. */
  public final PendingIntent buildPendingIntentForAgenda(String agendaApp) {
    // agendaApp must not be null, since isEmpty is called on it below.
    Intent intent = new Intent();
    intent
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        .setAction(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_APP_CALENDAR)
        .putExtra("com.google.android.clockwork.home.complications", true);
    if (!agendaApp.isEmpty()) {
      intent.setPackage(agendaApp);
    }

    return PendingIntent.getActivity(
        context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
