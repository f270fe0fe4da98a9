/*
 * Schedules exact wake-up alarms from a list of reminders held in one data item, and sends a
 * message requesting a poll when an alarm fires. The constructor registers broadcastReceiver for
 * the reminder action and fetches the current item once. Later changes arrive through
 * onDataChanged. Both routes feed processRemindersDataItem, which sets one alarm per reminder
 * whose trigger time is at least 30 seconds ahead. When an alarm fires, broadcastReceiver sends an
 * empty DataMap to CompanionPollingService.PATH_RPC_WITH_FEATURE and logs whether sending
 * succeeded. debugLog gates all debug output on one tag.
 */
package com.google.android.clockwork.home.ios;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;

import java.util.List;

import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;

/** Listens for iOS time-based reminders data items, sets alarms for them and handles those
 * alarms when they fire. */
public final class TimeBasedReminderHandler implements SingleDataEventListener {
  /**
   * Used to register the receiver and to build alarm PendingIntents. Its package name pins the
   * alarm intent to this app.
   */
  private final Context context;
  private final AlarmManager alarmManager;
  /**
   * Used both for the initial fetch and to accept or reject paths in onDataChanged.
   */
  private static final String REMINDERS_DATA_ITEM_PATH =
      WearableHostUtil.pathWithFeature("ios_reminders", "/time_info");

  public TimeBasedReminderHandler(Context context) {
    this.context = context;
    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // Registered in the constructor, before any alarm can be scheduled, so an alarm that fires
    // finds a listener under this context.
    this.context.registerReceiver(
        broadcastReceiver, new IntentFilter("com.google.android.clockwork.now.action_ios_reminder"));

    // Picks up an item that already existed before this listener started receiving changes.
    // FILTER_LITERAL matches the exact path only, not items under it as a prefix.
    WearableHost.setCallback(
        Wearable.DataApi.getDataItems(
            WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(REMINDERS_DATA_ITEM_PATH),
            DataApi.FILTER_LITERAL),
        new ResultCallback() {
          @Override
          public final void onResult(Result result) {
            DataItemBuffer dataItems = (DataItemBuffer) result;

            if (dataItems.getStatus().isSuccess()) {
              // Only the first returned item is processed.
              DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItems);

              if (dataItem != null) {
                processRemindersDataItem(dataItem);
              } else {
                debugLog("No reminders data item");
              }
            } else {
              Log.d("IOSReminderHandler",new StringBuilder(25).append("unable to get dataItems: ")
                          .append(String.valueOf(dataItems.getStatus())).toString());
              // Released here on failure. On success the buffer goes to getFirstDataItemAndRelease
              // instead.
              dataItems.release();
            }
          }
        });
  }

  @Override
  public final void onDataChanged(DataEvent event) {
    String path = event.getDataItem().getUri().getPath();

    if (path.equals(REMINDERS_DATA_ITEM_PATH)) {
      // Deletion events for the reminders path are ignored, so alarms already set remain
      // scheduled.
      if (event.getType() == DataEvent.TYPE_CHANGED) {
        debugLog("Got time-based reminders info data item");
        processRemindersDataItem(event.getDataItem());
      }
    } else {
      String valueOf = String.valueOf(path);
      // Any other path is only logged as a warning.
      Log.w("IOSReminderHandler",valueOf.length() != 0 ? "Unrecognized data item path: ".concat(valueOf)
              : new String("Unrecognized data item path: "));
    }
  }

  /** Receives iOS reminder alarms, and sends a ping for polling immediately. */
  private final BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
          // Throws IllegalArgumentException for any other action.
          Preconditions.checkArgument(
              intent.getAction().equals("com.google.android.clockwork.now.action_ios_reminder"));

          // A missing extra logs as the text "null".
          String valueOf = String.valueOf(intent.getStringExtra("ios_reminder_id"));
          debugLog(valueOf.length() != 0 ? "iOS reminder alarm fired for reminderId: ".concat(valueOf)
              : new String("iOS reminder alarm fired for reminderId: "));

          // The payload is an empty DataMap, so the request carries only the path.
          com.google.android.gms.common.api.PendingResult<MessageApi.SendMessageResult> pendingResult =
              Wearable.MessageApi.sendMessage(
                  WearableHost.getSharedClient(),
                  "other_node",
                  CompanionPollingService.PATH_RPC_WITH_FEATURE,
                  new DataMap().toByteArray());

          WearableHost.setCallback(
              pendingResult,
              new ResultCallback() {
                @Override
                public final void onResult(Result result) {
                  if (((MessageApi.SendMessageResult) result).getStatus().isSuccess()) {
                    debugLog("Successfully sent polling ping.");
                  } else {
                    Log.w("IOSReminderHandler","Failed to send polling ping.");
                  }
                }
              });
        }
      };

  /** Processes the data item of time-based reminders information. */
  final void processRemindersDataItem(DataItem dataItem) {
    List<DataMap> reminderList =
        DataMapItem.fromDataItem(dataItem).getDataMap().getDataMapArrayList("reminders");
    int reminderCount = reminderList.size();

    for (int i = 0; i < reminderCount; i++) {
      DataMap reminder = reminderList.get(i);
      String reminderId = reminder.getString("reminder_id");
      // -1 marks a reminder with no trigger time.
      long triggerTimeSec = reminder.getLong("trigger_time_sec", -1);

      // Requires a 30-second margin. With now = 1,000,000,000 ms, a trigger of 1,000,020 s
      // (1,000,020,000 ms) falls below 1,000,030,000 and is skipped. A trigger of 1,000,040 s is
      // scheduled.
      if (triggerTimeSec == -1
          || SECONDS.toMillis(triggerTimeSec)
              < System.currentTimeMillis() + SECONDS.toMillis(30)) {
        debugLog(new StringBuilder(75).append("Too late to set an alarm or there was no trigger time: ")
                .append(triggerTimeSec).toString());
        continue;
      }

      debugLog(new StringBuilder(52 + String.valueOf(reminderId).length())
              .append("Setting alarm for reminderId ")
              .append(reminderId)
              .append("at ")
              .append(triggerTimeSec)
              .toString());

      Intent intent =
          new Intent("com.google.android.clockwork.now.action_ios_reminder")
              .setPackage(context.getPackageName());
      // Read back by broadcastReceiver only for logging. With FLAG_CANCEL_CURRENT and the
      // reminderId's hash as request code, reprocessing the same reminder cancels its earlier
      // PendingIntent, so only the newest alarm fires.
      intent.putExtra("ios_reminder_id", reminderId);

      // A different request code is needed for each pending intent. Otherwise, only the first pending
      // intent will be stored.
      PendingIntent pendingIntent =
          PendingIntent.getBroadcast(
              context, reminderId.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);

      // Converts the wall-clock trigger time into the elapsed-realtime clock. For example, trigger
      // 1,000,040,000 ms, now 1,000,000,000 ms and elapsedRealtime 5,000,000 ms give an alarm at
      // 5,040,000 ms, 40 s from now.
      long alarmTimeMs = SECONDS.toMillis(triggerTimeSec);
      long currentTimeMs = System.currentTimeMillis();
      long elapsedRealtimeMs = SystemClock.elapsedRealtime();

      // ELAPSED_REALTIME_WAKEUP wakes the device and does not follow wall-clock changes made after
      // scheduling. setExactAndAllowWhileIdle fires even while the device is idle.
      alarmManager.setExactAndAllowWhileIdle(
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          alarmTimeMs - currentTimeMs + elapsedRealtimeMs,
          pendingIntent);
    }
  }

  /**
   * Every debug message in this class shares this tag.
   */
  static void debugLog(String arg) {
    // Messages are dropped unless debug logging is enabled for this tag.
    if (Log.isLoggable("IOSReminderHandler", Log.DEBUG)) {
      Log.d("IOSReminderHandler", arg);
    }
  }
}
