/*
 * Schedules exact local alarms for time-based reminders carried in one synced data item, and sends
 * a polling message to the other node when an alarm fires. Reminders reach
 * processRemindersDataItem in two ways: a one-off fetch started by the constructor, and later
 * changes delivered through onDataChanged. The alarms wake the broadcastReceiver field, which is
 * registered in the constructor, through a package-scoped broadcast with the reminder id as an
 * extra.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.MessageApiImpl;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles reminders that fire at a specific time. This is done by setting a local alarm and then
 * telling the phone to poll for updated iOS information.
 */
public final class TimeBasedReminderHandler implements SingleDataEventListener {
  /**
   * Feature-scoped path of the reminders data item. Both the constructor's fetch and the filter in
   * onDataChanged use it.
   */
  private static final String REMINDERS_DATA_ITEM_PATH =
      WearableHostUtil.pathWithFeature("ios_reminders", "/time_info");

  private final Context context;
  private final MonotoneClock clock;
  private final AlarmManager alarmManager;

  public TimeBasedReminderHandler(MonotoneClock clock, Context context) {
    this.clock = clock;
    this.context = context;
    this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // The receiver is a field initializer, so it is already set before this constructor body runs,
    // even though it is declared further down.
    context.registerReceiver(
        broadcastReceiver, new IntentFilter("com.google.android.clockwork.now.action_ios_reminder"));

    ResultCallback<DataItemBuffer> resultCallback = new ResultCallback<DataItemBuffer>() {
      @Override
      public void onResult(DataItemBuffer dataItemBuffer) {
        // On failure the buffer is released here, because getFirstDataItemAndRelease is not
        // reached to release it.
        if (!dataItemBuffer.getStatus().isSuccess()) {
          LogUtil.logD("IOSReminderHandler", "unable to get dataItems: %s", dataItemBuffer.getStatus());
          dataItemBuffer.release();
          return;
        }
        // Only the first item at the path is processed.
        DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItemBuffer);
        if (dataItem != null) {
          processRemindersDataItem(dataItem);
        } else {
          LogUtil.logD("IOSReminderHandler", "No reminders data item");
        }
      }
    };
    // This fetch picks up reminders that were synced before this handler existed. Later updates
    // arrive through onDataChanged.
    WearableHost.setCallback(
        Wearable.DataApi.getDataItems(
            WearableHost.getSharedClient(),
            WearableHostUtil.pathToWearUri(REMINDERS_DATA_ITEM_PATH)),
        resultCallback);
  }

  @Override
  public void onDataChanged(DataEvent dataEvent) {
    DataItem dataItem = dataEvent.getDataItem();
    String itemPath = dataItem.getUri().getPath();
    if (!itemPath.equals(REMINDERS_DATA_ITEM_PATH)) {
      LogUtil.logW("IOSReminderHandler", "Unrecognized data item path: " + itemPath);
      return;
    }
    // Type 1 is DataEvent.TYPE_CHANGED, so deletions return here and cancel no alarms.
    if (dataEvent.getType() != 1) {
      return;
    }

    LogUtil.logD("IOSReminderHandler", "Got time-based reminders info data item");
    processRemindersDataItem(dataItem);
  }

  /**
   * Each entry of the "reminders" list needs "reminder_id" and may carry "trigger_time_sec" in
   * wall-clock seconds. Every qualifying entry gets its own alarm, and entries that do not qualify
   * are only logged.
   */
  public void processRemindersDataItem(DataItem dataItem) {
    DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
    List<DataMap> reminders = dataMap.getDataMapArrayList("reminders");
    int size = reminders.size();
    for (int i = 0; i < size; i++) {
      DataMap reminder = reminders.get(i);
      String id = reminder.getString("reminder_id");
      // A missing trigger time reads as -1, and that value is kept as a sentinel in milliseconds
      // too.
      long triggerTimeSec = reminder.getLong("trigger_time_sec", -1);
      long triggerTimeMs = triggerTimeSec != -1 ? TimeUnit.SECONDS.toMillis(triggerTimeSec) : -1;
      // If the alarm time is too late then do nothing.
      if (triggerTimeMs != -1
          && TimeUnit.SECONDS.toMillis(triggerTimeSec)
              >= clock.getCurrentTimeMs() + TimeUnit.SECONDS.toMillis(30L)) {
        // Reached only when the trigger is at least 30 s ahead. With a current time of 1,000,000
        // ms, trigger_time_sec 1030 gives 1,030,000 ms and is scheduled, while 1029 falls into the
        // else branch.
        LogUtil.logD("IOSReminderHandler", "Setting alarm for reminderId %s at %d", id, Long.valueOf(triggerTimeSec));
        Intent intent =
            new Intent("com.google.android.clockwork.now.action_ios_reminder")
                .setPackage(context.getPackageName());
        intent.putExtra("ios_reminder_id", id);
        // The request code comes from the id and FLAG_CANCEL_CURRENT is set, so a reminder re-sent
        // with the same id replaces its earlier PendingIntent instead of adding another.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(
                context, id.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Convert the wall-clock trigger time into the elapsed-realtime base used by the alarm.
        long triggerTimeFromNowMs = triggerTimeMs - clock.getCurrentTimeMs();
        // The alarm fires at the same offset from now in the elapsed base. For example, a trigger
        // 60,000 ms away with elapsedRealtime at 5,000,000 gives 5,060,000, and later wall-clock
        // changes no longer shift it.
        long triggerTimeFromNowRealtime = SystemClock.elapsedRealtime() + triggerTimeFromNowMs;
        // The alarm is exact, wakes the device and is allowed to fire in idle mode.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTimeFromNowRealtime, pendingIntent);
      } else {
        LogUtil.logD(
            "IOSReminderHandler",
            "Too late to set an alarm or there was no trigger time: %d",
            Long.valueOf(triggerTimeSec));
      }
    }
  }

  /**
   * Runs when a reminder alarm fires. The reminder id is only logged, because the message sent
   * carries no reminder data.
   */
  private final BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          Preconditions.checkArgument(
              intent.getAction().equals("com.google.android.clockwork.now.action_ios_reminder"));
          String reminderId = intent.getStringExtra("ios_reminder_id");
          LogUtil.logD("IOSReminderHandler", "iOS reminder alarm fired for reminderId: %s", reminderId);
          // The payload is empty; the message itself is the signal for the other node to poll.
          DataMap dataMap = new DataMap();
          // TODO: is it ok to use a Google API client in a BroadcastReceiver
          com.google.android.gms.common.api.PendingResult<MessageApi.SendMessageResult> sendMessageResultPendingResult =
              MessageApiImpl.sendMessage(
                  WearableHost.getSharedClient(),
                  "other_node",
                  CompanionPollingService.PATH_RPC_WITH_FEATURE,
                  dataMap.toByteArray());
          ResultCallback<MessageApi.SendMessageResult> resultCallback =
              new ResultCallback<MessageApi.SendMessageResult>() {
                @Override
                public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                  if (sendMessageResult.getStatus().isSuccess()) {
                    LogUtil.logD("IOSReminderHandler", "Successfully sent polling ping.");
                  } else {
                    LogUtil.logW("IOSReminderHandler", "Failed to send polling ping.");
                  }
                }
              };
          // The send is asynchronous, and its outcome is only logged, with no retry.
          WearableHost.setCallback(sendMessageResultPendingResult, resultCallback);
        }
      };

}
