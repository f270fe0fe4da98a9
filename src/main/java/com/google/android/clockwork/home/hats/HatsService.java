package com.google.android.clockwork.home.hats;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.wearable.app.R;

/**
 * Handles the survey requests: the alarm that posts the survey stream item, the dismissal of that
 * item (by the user or by the auto-dismiss alarm) and the user's opt-out. Each request stops the
 * service with its own start id once it is done.
 */
public class HatsService extends Service {
  private static final String TRIGGER_NOTIFICATION =
      "com.google.android.clockwork.hats.TRIGGER_NOTIFICATION";
  private static final String DISMISS_NOTIFICATION =
      "com.google.android.clockwork.hats.DISMISS_NOTIFICATION";
  private static final String SET_OPT_OUT_STATUS =
      "com.google.android.clockwork.hats.SET_OPT_OUT_STATUS";

  private HatsController controller;

  @Override
  public void onCreate() {
    super.onCreate();
    controller =
        new HatsController(
            this,
            (HatsPrefs) HatsPrefs.INSTANCE.get(this),
            (HatsAlarmManager) HatsAlarmManager.INSTANCE.get(this),
            new HatsLogger(CwEventLogger.getInstance(this)),
            (HatsStreamItemManager) HatsStreamItemManager.INSTANCE.get(this),
            (MonotoneClock) DefaultClock.INSTANCE.get(this),
            FeatureFlags.INSTANCE.get(this),
            getString(R.string.hats_question_set_id));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String action = intent == null ? null : intent.getAction();
    if (Log.isLoggable("HatsService", Log.DEBUG)) {
      Log.d("HatsService", "onStartCommand: " + action);
    }
    if (TRIGGER_NOTIFICATION.equals(action)) {
      if (controller.prefs.isUserOptedOut()) {
        stopSelf(startId);
      } else {
        // The item is posted once the stream client is ready; it dismisses itself after the
        // auto-dismiss timeout.
        String questionSetId = intent.getStringExtra("extra_question_set_id");
        controller.streamItemManager.streamClientWrapper.callWhenReady(
            streamClient -> {
              HatsUtil.sendHatsNotification(this, streamClient);
              if (questionSetId != null) {
                HatsUtil.recordQuestionSetAsked(this, questionSetId);
              }
              controller.alarmManager.setAutoDismissAlarm();
              new StopSelfLaterRunnable(controller, startId).run();
            });
      }
    } else if (DISMISS_NOTIFICATION.equals(action)) {
      if (intent.getBooleanExtra("extra_auto_dismiss", false)) {
        controller.streamItemManager.cancelHatsNotification(
            new StopSelfRunnable(controller, startId));
      } else {
        // The user dismissed the item: the dismissal counts towards an implicit opt-out.
        new DismissAndStopSelfRunnable(controller, startId).run();
      }
    } else if (SET_OPT_OUT_STATUS.equals(action)) {
      boolean optedOut = intent.getBooleanExtra("extra_opt_out_status", false);
      controller.prefs.setOptOutStatus(optedOut);
      if (optedOut) {
        controller.hatsLogger.logUserOptOut("explicit", controller.questionSetUid);
        controller.streamItemManager.cancelHatsNotification(
            new StopSelfRunnable(controller, startId));
      } else {
        stopSelf(startId);
      }
    } else {
      stopSelf(startId);
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
