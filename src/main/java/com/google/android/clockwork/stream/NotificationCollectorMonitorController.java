/*
 * Runs a self-rescheduling health check for the notification listener service on the main thread.
 * scheduleRewake_ records why the next check happens, sets an elapsed-realtime alarm aimed at the
 * monitor service, and posts a delayed runnable. That runnable counts the reason, then does one of
 * four things: reboots, waits for listener authorization, schedules the initial check, or tests
 * whether the listener is running and its initial fetch has started. When it is not, the listener
 * component is disabled and re-enabled and the attempt is counted. From the fourth attempt, a
 * watch on its charger may reboot once per app update, while a phone stores a timestamp. Failing
 * paths schedule the next check, and a healthy check replaces the state model and schedules
 * nothing further.
 */
package com.google.android.clockwork.stream;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationListenerAuthorization;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;
import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a series of checks that test whether the notification collector has refused to start.
 *
 * <p>When the monitor detects that the collector is in a disabled state, monitor will "revive" the
 * collector by disabling it and re-enabling it.
 */
public final class NotificationCollectorMonitorController {

  private static final String TAG = "NotifCollectorMonitor";

  /**
   * Supplier that, given a Context, wires each helper to its system services. The device type is
   * WATCH only when the package manager reports the watch feature, and PHONE otherwise.
   */
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
      context -> new NotificationCollectorMonitorController(
          new NotificationCollectorMonitorController$AlarmScheduler(
              (AlarmManager) context.getSystemService(Context.ALARM_SERVICE),
              context),
          new NotificationCollectorMonitorController$BridgingInvestigator(
              context,
              (StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context),
              context.getPackageName(),
              (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
              new NotificationListenerAuthorization(context),
              context.getPackageManager()),
          new NotificationCollectorMonitorController$CounterLogger(CwEventLogger.getInstance(context)),
          context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
              ? NotificationCollectorMonitorController$DeviceType.WATCH
              : NotificationCollectorMonitorController$DeviceType.PHONE,
          new NotificationCollectorMonitorController$Reviver(
              context.getPackageManager(),
              (PowerManager) context.getSystemService(Context.POWER_SERVICE),
              context),
          new NotificationCollectorMonitorController$PersistentState(
              (SharedPreferences) CwPrefs.DEFAULT.get(context)),
          CommonFeatureFlags.INSTANCE.get(context),
          (MonotoneClock) DefaultClock.INSTANCE.get(context)),
      TAG);

  /**
   * Supplies wall-clock time for the phone timestamp preference. Alarm deadlines use
   * SystemClock.elapsedRealtime instead.
   */
  public final MonotoneClock clock;

  /**
   * The delay between subsequent attempts to fix the NotificationCollectorService, when the service
   * doesn't have notification listener permissions.
   */
  public static final long ENABLE_CHECK_DELAY_MS =
      TimeUnit.MINUTES.toMillis(5);

  /**
   * The delay between subsequent attempts to fix the NotificationCollectorService, after the
   * warning threshold of revive attempts has been reached.
   */
  public static final long AFTER_WARN_RETRY_CHECK_DELAY_MS =
      TimeUnit.MINUTES.toMillis(5);

  /** The delay before the monitor triggers a reboot. */
  public static final long REBOOT_DELAY_MS =
      TimeUnit.SECONDS.toMillis(5);

  /**
   * Per-episode state shared by scheduleRewake_ and its posted check, both of which assert the
   * main thread. A healthy check replaces it with a fresh instance, which zeroes the revive count
   * and clears every flag.
   */
  public NotificationCollectorMonitorController$NotificationCollectorMonitorStateModel stateModel;
  /**
   * Debug history of (wall-clock ms, message) pairs filled by addDebugEvent. ArrayDeque has no
   * synchronization of its own.
   */
  public final Queue<Pair<Long, String>> eventLog = new ArrayDeque<>();
  public final CommonFeatureFlags featureFlags;
  private final NotificationCollectorMonitorController$AlarmScheduler alarmScheduler;
  public final NotificationCollectorMonitorController$BridgingInvestigator bridgingInvestigator;
  public final NotificationCollectorMonitorController$CounterLogger counterLogger;
  public final NotificationCollectorMonitorController$DeviceType deviceType;
  public final NotificationCollectorMonitorController$Reviver reviver;
  public final NotificationCollectorMonitorController$PersistentState persistentState;

  private NotificationCollectorMonitorController(
      NotificationCollectorMonitorController$AlarmScheduler alarmScheduler,
      NotificationCollectorMonitorController$BridgingInvestigator bridgingInvestigator,
      NotificationCollectorMonitorController$CounterLogger counterLogger,
      NotificationCollectorMonitorController$DeviceType deviceType,
      NotificationCollectorMonitorController$Reviver reviver,
      NotificationCollectorMonitorController$PersistentState persistentState,
      CommonFeatureFlags featureFlags,
      MonotoneClock clock) {
    // Every collaborator is required, and a null one throws NullPointerException at construction.
    this.alarmScheduler = (NotificationCollectorMonitorController$AlarmScheduler) Preconditions.checkNotNull(alarmScheduler);
    this.bridgingInvestigator = (NotificationCollectorMonitorController$BridgingInvestigator) Preconditions.checkNotNull(bridgingInvestigator);
    this.counterLogger = (NotificationCollectorMonitorController$CounterLogger) Preconditions.checkNotNull(counterLogger);
    this.deviceType = (NotificationCollectorMonitorController$DeviceType) Preconditions.checkNotNull(deviceType);
    this.reviver = (NotificationCollectorMonitorController$Reviver) Preconditions.checkNotNull(reviver);
    this.persistentState = (NotificationCollectorMonitorController$PersistentState) Preconditions.checkNotNull(persistentState);
    this.featureFlags = (CommonFeatureFlags) Preconditions.checkNotNull(featureFlags);
    this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
    // Starts with false flags and zero counts. Its reasonForAwaken_ of 0 matches no named reason,
    // so a check run before any scheduleRewake_ call would be counted as unknown.
    this.stateModel = new NotificationCollectorMonitorController$NotificationCollectorMonitorStateModel();
  }

  /**
   * Logs the message with the current revive count when debug logging is enabled for TAG. Whether
   * or not it logs, the message is appended to eventLog with the wall-clock time.
   */
  final void addDebugEvent(String message) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, message + " [" + this.stateModel.numRevivesAttempted + " revives attempted]");
    }
    // Keep the event log bounded to about the last 50 events.
    if (this.eventLog.size() > 50) {
      // The size check runs before the add, so the queue settles at 51 entries: at 51 one entry is
      // polled down to 50, and the add brings it back to 51.
      eventLog.poll();
    }
    this.eventLog.add(new Pair<>(System.currentTimeMillis(), message));
  }

  /** Schedules the next wake-up to test the notification collector's health. */
  public final void scheduleRewake_(int reasonForAwaken, long delayInMillis) {
    // Asserting the main thread keeps writes to stateModel on the same thread as the posted check
    // that reads them.
    ThreadUtils.checkOnMainThread();
    // The reason is stored in a field rather than captured, so the runnable reads whatever reason
    // is current when it runs. A second call before the first runnable fires overwrites the reason
    // for both pending runnables.
    stateModel.reasonForAwaken_ = reasonForAwaken;
    // With a zero or negative delay no alarm is set, and only the handler post runs, with no wait.
    if (delayInMillis > 0) {
      // elapsedRealtime keeps counting during sleep, matching the ELAPSED_REALTIME alarm type. For
      // example, a current value of 1,000,000 ms plus a 300,000 ms delay gives a deadline of
      // 1,300,000 ms.
      long systemUptimeMillis = SystemClock.elapsedRealtime();
      // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every call, so
      // set replaces any earlier pending alarm instead of adding another.
      alarmScheduler.alarmManager.set(
          AlarmManager.ELAPSED_REALTIME,
          systemUptimeMillis + delayInMillis,
          PendingIntent.getService(
              alarmScheduler.context,
              0,
              new Intent("WAKE_UP")
                  .setClass(alarmScheduler.context, NotificationCollectorMonitorService.class),
              PendingIntent.FLAG_UPDATE_CURRENT));
    }
    // Each call posts its own runnable on the main looper, separate from the alarm. Handler delays
    // are measured in uptime, which pauses during deep sleep.
    alarmScheduler.handler.postDelayed(() -> {
          ThreadUtils.checkOnMainThread();

          // Counts why this check ran. Values without a named case, including 0 and RESET_, fall
          // through to the unknown counter.
          switch (stateModel.reasonForAwaken_) {
            case NotificationCollectorMonitorController$ReasonForAwaken.UNKNOWN_1:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS);
              break;
            case NotificationCollectorMonitorController$ReasonForAwaken.START_:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_START);
              break;
            case NotificationCollectorMonitorController$ReasonForAwaken.INITIAL_STATE_CHECK_:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_INITIAL_STATE_CHECK);
              break;
            case NotificationCollectorMonitorController$ReasonForAwaken.LISTENER_NOT_AUTHORIZED_:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_LISTENER_NOT_AUTHORIZED);
              break;
            case NotificationCollectorMonitorController$ReasonForAwaken.REBOOT_:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_REBOOT);
              break;
            case NotificationCollectorMonitorController$ReasonForAwaken.REVIVE_ATTEMPT_:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_REVIVE_ATTEMPT);
              break;
            default:
              counterLogger.incrementCounter(
                  CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS);
              break;
          }

          // Reset right after counting, so any further runnable that runs without a new
          // scheduleRewake_ setting the reason is counted as unknown.
          stateModel.reasonForAwaken_ = NotificationCollectorMonitorController$ReasonForAwaken.UNKNOWN_1;

          featureFlags.isNotificationMonitorRebootEnabled();

          // shouldReboot is set only in the watch reboot path below, which schedules this REBOOT_
          // check about 5 seconds ahead. reboot(null) passes no reason string.
          if (stateModel.shouldReboot) {
            Log.e(TAG, "Executing reboot");
            reviver.powerManager.reboot(null);

          } else if (bridgingInvestigator.listenerAuthorization.isAuthorizedListener(
              new ComponentName(
                  bridgingInvestigator.listenerAuthorization.context,
                  ListenableNotificationListenerService.class))) {

            // The first authorized check only records the start and schedules the initial check.
            // Later checks inspect the collector.
            if (stateModel.incrementedStartCounter) {
              CalendarFilter.logD(TAG, "checkCollector");

              // Counted only before any revive in the current episode, because a healthy result
              // replaces the state model and zeroes the count.
              if (stateModel.numRevivesAttempted == 0) {
                counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_FIRST_CHECK);
              }

              // Built from this package and the listener's canonical class name so it can be
              // compared with the ComponentName of each running service.
              ComponentName listenerComponentName =
                  new ComponentName(
                      bridgingInvestigator.packageName,
                      ListenableNotificationListenerService.class.getCanonicalName());
              boolean isRunning = false;
              // Scans every running service that ActivityManager reports (limit Integer.MAX_VALUE)
              // and stops at the first match.
              for (ActivityManager.RunningServiceInfo serviceInfo :
                  bridgingInvestigator.activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceInfo.service.equals(listenerComponentName)) {
                  isRunning = true;
                  break;
                }
              }
              // Running is not enough: the stream manager must also report that the collector's
              // initial fetch began, or a revive is attempted.
              boolean fetchStarted =
                  bridgingInvestigator
                      .streamBackendInitializer
                      .getStreamManager()
                      .getCollectorInitialFetchStarted();
              // Either condition failing leads to a revive. For example, a running collector whose
              // fetch has not started is still revived.
              if (!isRunning || !fetchStarted) {
                // Arriving here while the previous check tried the component change means that
                // change did not help, so it is counted as a failure.
                if (stateModel.lastHackTried_ == NotificationCollectorMonitorController$LastHackTried.CHANGE_COMPONENT_STATE_) {
                  counterLogger.incrementCounter(
                      CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FAIL);
                  // componentHackFailed latches true, so the first-failure counter fires once per
                  // episode. It also suppresses the first-success counter later in the same
                  // episode.
                  if (!stateModel.componentHackFailed) {
                    counterLogger.incrementCounter(
                        CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_FAIL);
                    stateModel.componentHackFailed = true;
                  }
                }
                // Cleared and then set to the component-change value, so the next check knows
                // which revive it is judging.
                stateModel.lastHackTried_ = 0;
                // Only the conditions that held are appended. For example, " [collector running]"
                // alone means the fetch had not started.
                String isRunningExtraInfo = isRunning ? " [collector running]" : "";
                String fetchStartedInfo = fetchStarted ? " [fetch started]" : "";
                addDebugEvent(
                    "checkCollector -> revive needed" + isRunningExtraInfo + fetchStartedInfo);
                // Shut off our own service and reenable it.
                addDebugEvent("Attempting revive using component change");
                stateModel.lastHackTried_ = NotificationCollectorMonitorController$LastHackTried.CHANGE_COMPONENT_STATE_;
                // numRevivesAttempted is still 0 here because the increment comes after, so this
                // counts only the first revive of an episode.
                if (stateModel.numRevivesAttempted == 0) {
                  counterLogger.incrementCounter(
                      CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_ATTEMPT);
                }
                counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_ATTEMPT);
                ComponentName monitorComponentName =
                    new ComponentName(reviver.context, ListenableNotificationListenerService.class);
                // Disabling and then re-enabling the notification listener component forces the
                // system to rebind it. DONT_KILL_APP keeps this process alive while that happens.
                reviver.packageManager.setComponentEnabledSetting(
                    monitorComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
                // The enable must follow the disable. Swapping the two calls would leave the
                // listener component disabled.
                reviver.packageManager.setComponentEnabledSetting(
                    monitorComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

                // If possible, quick reboot the device as a Hail Mary fix.
                stateModel.numRevivesAttempted++;
                // The count now includes this revive, so the fourth attempt of an episode is the
                // first to reach the >= 4 thresholds below.
                counterLogger.eventLogger.incrementCounter(
                    deviceType == NotificationCollectorMonitorController$DeviceType.WATCH
                        ? Counter.WEAR_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE
                        : Counter.COMPANION_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE);

                // Show Wear HOME delayed reboot.
                if (deviceType == NotificationCollectorMonitorController$DeviceType.WATCH) {
                  featureFlags.isNotificationMonitorRebootEnabled();
                  // A watch considers rebooting only when the server flag allows it and at least
                  // four revives have been attempted in this episode.
                  if ((Boolean) GKeys.NOTIFICATION_REVIVER_CAN_REBOOT_HOME.retrieve()
                      && stateModel.numRevivesAttempted >= 4) {
                    // The app update time must be strictly newer than the one saved at the last
                    // forced reboot, and the saved value defaults to 0 when none exists.
                    long updateTimestampMs = bridgingInvestigator.getThisAppsUpdateTimestampMs();
                    if (updateTimestampMs
                        > persistentState.sharedPreferences.getLong(
                            "notifMonitorRebootLastUpdateTimestampMs", 0)) {

                      // Reads the sticky ACTION_BATTERY_CHANGED intent without a receiver.
                      // EXTRA_PLUGGED is positive for any power source and defaults to -1, so a
                      // missing extra counts as unplugged.
                      boolean pluggedIn =
                          bridgingInvestigator
                                  .context
                                  .registerReceiver(
                                      null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                                  .getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                              > 0;

                      if (pluggedIn) {
                        addDebugEvent("Reboot scheduled");
                        // Saved before rebooting, so a later check finds this update time already
                        // used and does not reboot again for the same update.
                        persistentState.setPreference(
                            "notifMonitorRebootLastUpdateTimestampMs",
                            updateTimestampMs);
                        counterLogger.incrementCounter(
                            CommonCounter.NOTIFICATION_MONITOR_FORCE_REBOOT);
                        Log.e(TAG, "Triggering reboot in " + REBOOT_DELAY_MS + "ms");
                        // The flag makes the REBOOT_ check about 5 seconds later carry out the
                        // reboot. Counters are flushed and the method returns, so no revive check
                        // and no phone logic run.
                        stateModel.shouldReboot = true;
                        scheduleRewake_(NotificationCollectorMonitorController$ReasonForAwaken.REBOOT_, REBOOT_DELAY_MS);
                        counterLogger.eventLogger.flushCounters();
                        return;
                      } else {
                        // Nothing is saved while off the charger, so a later revive that finds the
                        // watch plugged in can still reboot.
                        addDebugEvent("Will reboot when on charger");
                        Log.i(TAG, "Waiting for charger before rebooting");
                      }

                    } else {
                      // Already rebooted since the last update; report this only once.
                      if (!stateModel.consideredReboot) {
                        // consideredReboot latches, so this log and counter fire once per episode
                        // until a healthy check resets the state.
                        stateModel.consideredReboot = true;
                        Log.e(
                            TAG,
                            "Would reboot but we have already rebooted since Home was updated");
                        counterLogger.incrementCounter(
                            CommonCounter.NOTIFICATION_MONITOR_WOULD_REBOOT_BUT_ALREADY_DID);
                      }
                    }
                  }
                }

                // Record when the phone's in-app reboot UI is shown.
                if (deviceType == NotificationCollectorMonitorController$DeviceType.PHONE
                    && stateModel.numRevivesAttempted >= 4
                    && (Boolean) GKeys.NOTIFICATION_REVIVER_CAN_SHOW_IN_APP_PHONE_REBOOT_UI.retrieve()) {
                  // From the fourth revive on, every phone revive with the flag on rewrites
                  // phoneRebootNotificationTimestampMs with the current wall-clock time.
                  addDebugEvent("Showing in-app reboot UI");
                  persistentState.setPreference(
                      "phoneRebootNotificationTimestampMs",
                      clock.getCurrentTimeMs());
                }

                // Revives 1 to 3 retry after the server-configured delay. From the fourth on, each
                // retry waits AFTER_WARN_RETRY_CHECK_DELAY_MS (5 minutes) and logs a warning.
                if (stateModel.numRevivesAttempted < 4) {
                  scheduleRewake_(
                      NotificationCollectorMonitorController$ReasonForAwaken.REVIVE_ATTEMPT_,
                      ((Integer) GKeys.NOTIFICATION_REVIVER_RETRY_DELAY_MS.retrieve()).longValue());
                } else {
                  Log.w(TAG, stateModel.numRevivesAttempted + " notification collector revive attempts");
                  scheduleRewake_(NotificationCollectorMonitorController$ReasonForAwaken.REVIVE_ATTEMPT_, AFTER_WARN_RETRY_CHECK_DELAY_MS);
                }
              } else {
                // Healthy means the listener service is running and its initial fetch has started.
                counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_HAPPY);
                // If we previously did a hack and this seems to have fixed it, log it.
                if (stateModel.lastHackTried_ == NotificationCollectorMonitorController$LastHackTried.CHANGE_COMPONENT_STATE_) {
                  counterLogger.incrementCounter(
                      CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_SUCCESS);
                  if (!stateModel.componentHackFailed) {
                    counterLogger.incrementCounter(
                        CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_SUCCESS);
                  }
                }
                // Reset the number of revive attempts.
                stateModel = new NotificationCollectorMonitorController$NotificationCollectorMonitorStateModel();
                // stateModel was just replaced, so the logged revive count is 0. This path
                // schedules no further check.
                addDebugEvent("checkCollector -> running and fetch started");
              }

            } else {
              // Marking the start sends the next authorized check to the collector inspection,
              // after the server-configured initial delay.
              stateModel.incrementedStartCounter = true;
              counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_START);
              addDebugEvent("scheduling initial check");
              scheduleRewake_(
                  NotificationCollectorMonitorController$ReasonForAwaken.INITIAL_STATE_CHECK_,
                  ((Integer) GKeys.NOTIFICATION_REVIVER_INITIAL_DELAY_MS.retrieve()).longValue());
            }
          } else {
            // If the listener is no longer enabled, wait around patiently.
            addDebugEvent("notification listener not enabled");
            // Unauthorized checks retry every 5 minutes without changing the revive count.
            // incrementedStartCounter is left as it is, so once authorized the listener is either
            // inspected directly or gets its initial check scheduled.
            scheduleRewake_(NotificationCollectorMonitorController$ReasonForAwaken.LISTENER_NOT_AUTHORIZED_, ENABLE_CHECK_DELAY_MS);
          }
          // Flushes once at the end of each check. The reboot-scheduling path returns earlier and
          // flushes on its own.
          counterLogger.eventLogger.flushCounters();
        },
        delayInMillis);
  }
}
