package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.stream.StreamItem;

/**
 * Builds the tap intents of one complication. The complication id is the request code, so each
 * complication keeps its own PendingIntent and a later build updates its extras.
 */
public final class PendingIntentBuilder {
  public final Context context;
  public final int complicationId;

  public PendingIntentBuilder(Context context, int complicationId) {
    this.context = context.getApplicationContext();
    this.complicationId = complicationId;
  }

  /** Opens the given notification expanded. */
  public final PendingIntent buildNotificationTapPendingIntent(StreamItem streamItem) {
    Intent intent =
        new Intent("com.google.android.clockwork.home.EXPAND_TOP_NOTIFICATION")
            .putExtra("id", streamItem.getId());
    return PendingIntent.getActivity(
        context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /** Starts the activity that handles the action and category in the given package. */
  public final PendingIntent buildPendingIntent(
      String action, String packageName, String category, Bundle extras) {
    Intent intent = new Intent(action);
    intent.setPackage(packageName);
    intent.addCategory(category);
    return build(intent, extras);
  }

  /** Starts the given activity as a launcher would. */
  public final PendingIntent buildLauncherPendingIntent(ComponentName activity, Bundle extras) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setComponent(activity);
    return build(intent, extras);
  }

  private PendingIntent build(Intent intent, Bundle extras) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Put after the caller's extras so they cannot overwrite this marker.
    intent.putExtra("com.google.android.clockwork.home.complications", true);
    return PendingIntent.getActivity(
        context, complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
