/*
 * Keeps the notification collector alive through a repeated check on the main thread.
 * scheduleRewake records a reason, sets an alarm that starts the monitor service, and posts a
 * delayed callback that does the actual check. Each check first confirms the collector is an
 * enabled listener. The first enabled pass only schedules an initial check; later passes look for
 * the collector among running services and ask the stream manager whether its initial fetch
 * started. If either is missing, it picks a revive strategy, counts the attempt and reschedules;
 * after four attempts a watch may reboot while charging and a phone writes a timestamp. All
 * progress lives in the shared state model, which a successful check resets.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationListenerAuthorization;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Watches the notification collector service and tries to revive it when it is not running. */
public final class NotificationCollectorMonitorController {
    /**
     * The listener-not-enabled check is retried after 300000 ms.
     */
    public static final long ENABLE_CHECK_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Once four or more revive attempts have been made, retries wait this 300000 ms instead of the
     * configured retry delay.
     */
    @VisibleForTesting
    static final long AFTER_WARN_RETRY_CHECK_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * The reboot runs in a later callback, 5000 ms after the decision, once the update-time
     * preference is written and counters are flushed.
     */
    @VisibleForTesting
    static final long REBOOT_DELAY_MS = TimeUnit.SECONDS.toMillis(5);
    @VisibleForTesting public final CounterLogger counterLogger;
    public final NotificationCollectorMonitorEventLogController eventLogController;
    private final DefaultAlarmScheduler alarmScheduler;
    @VisibleForTesting public final DefaultBridgingInvestigator bridgingInvestigator;
    public final DeviceType deviceType;
    public final MonotoneClock clock;
    @VisibleForTesting public final DefaultPersistentState persistentState;
    /**
     * Mutable state shared by every check: the pending wake-up reason, the revive count, the last
     * strategy tried and the reboot flags. It carries progress from one delayed callback to the
     * next.
     */
    @VisibleForTesting public final NotificationCollectorMonitorStateModel stateModel;
    public final DefaultReviver reviver;

    /**
     * Builds the default collaborators from the context. The device counts as a watch only when
     * the package manager reports FEATURE_WATCH; otherwise it is a phone.
     */
    public NotificationCollectorMonitorController(Context context,
            StreamBackendInitializer streamBackendInitializer, CwEventLogger eventLogger,
            MonotoneClock clock, NotificationCollectorMonitorEventLogController eventLogController,
            NotificationCollectorMonitorStateModel stateModel) {
        this(new DefaultAlarmScheduler((AlarmManager) context.getSystemService(Context.ALARM_SERVICE),
                context),
                new DefaultBridgingInvestigator(context, streamBackendInitializer,
                        context.getPackageName(),
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                        new NotificationListenerAuthorization(context),
                        context.getPackageManager()), new CounterLogger(eventLogger),
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
                                ? DeviceType.WATCH : DeviceType.PHONE,
                                new DefaultReviver(context.getPackageManager(),
                                        (PowerManager) context.getSystemService(
                                                        Context.POWER_SERVICE), context),
                                        new DefaultPersistentState((SharedPreferences) CwPrefs.DEFAULT.get(
                                                context)), CommonFeatureFlags.INSTANCE.get(context), clock,
                                                stateModel, eventLogController);
    }

    /**
     * Device type and clock must be non-null; the feature flags are checked but not stored.
     */
    private NotificationCollectorMonitorController(DefaultAlarmScheduler alarmScheduler,
            DefaultBridgingInvestigator bridgingInvestigator, CounterLogger counterLogger,
            DeviceType deviceType, DefaultReviver reviver,
            DefaultPersistentState persistentState, CommonFeatureFlags commonFeatureFlags,
            MonotoneClock clock, NotificationCollectorMonitorStateModel stateModel,
            NotificationCollectorMonitorEventLogController eventLogController) {
        this.alarmScheduler = alarmScheduler;
        this.bridgingInvestigator = bridgingInvestigator;
        this.counterLogger = counterLogger;
        this.deviceType = Preconditions.checkNotNull(deviceType);
        this.reviver = reviver;
        this.persistentState = persistentState;
        Preconditions.checkNotNull(commonFeatureFlags);
        this.clock = Preconditions.checkNotNull(clock);
        this.stateModel = stateModel;
        this.eventLogController = eventLogController;
    }

    /**
     * Must run on the main thread. The reason goes into the state model instead of being captured,
     * so if a second call comes before an earlier callback runs, both callbacks read the later
     * reason. Reasons used in this class: 3 for the initial check, 4 for listener not enabled, 5
     * for reboot and 6 for a revive retry.
     */
    @VisibleForTesting
    public final void scheduleRewake(int reasonForAwaken, long delayMs) {
        ThreadUtils.checkOnMainThread();
        stateModel.reasonForAwaken = reasonForAwaken;
        DefaultAlarmScheduler alarmScheduler = this.alarmScheduler;
        // Only positive delays set an alarm. It uses ELAPSED_REALTIME, which does not wake the
        // device. The fixed request code with FLAG_UPDATE_CURRENT gives a matching PendingIntent,
        // so a new alarm replaces a pending one.
        if (delayMs > 0) {
            alarmScheduler.alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + delayMs, PendingIntent.getService(
                            alarmScheduler.context, 0, new Intent("WAKE_UP").setClass(
                                            alarmScheduler.context,
                                            NotificationCollectorMonitorService.class),
                                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // The in-process check is posted with the same delay whether or not an alarm was set; with
        // a zero delay it runs on a following main-loop turn.
        alarmScheduler.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ThreadUtils.checkOnMainThread();
                int reason = stateModel.reasonForAwaken;
                // Zero is not a valid reason: the callback stops with a NullPointerException
                // before anything is counted.
                if (reason == 0) {
                    throw new NullPointerException();
                }
                // Cases are offset by one. Reason 3 gives case 2, the initial state check, and
                // reason 6 gives case 5, a revive attempt. Reason 1, the value written after each
                // callback, falls to the unknown-reasons counter.
                switch (reason - 1) {
                case 1:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_START);
                    break;
                case 2:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_INITIAL_STATE_CHECK);
                    break;
                case 3:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_LISTENER_NOT_AUTHORIZED);
                    break;
                case 4:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_REBOOT);
                    break;
                case 5:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_REVIVE_ATTEMPT);
                    break;
                default:
                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS);
                    break;
                }
                // Writing 1 marks the reason as consumed, so a callback that runs without a fresh
                // scheduleRewake is counted as unknown.
                stateModel.reasonForAwaken = 1;
                // In this class shouldReboot becomes true only where a reboot is scheduled. This
                // branch therefore runs in the callback that path posted.
                if (stateModel.shouldReboot) {
                    Log.e("NotifCollectorMonitor", "Executing reboot");
                    reviver.powerManager.reboot(null);
                } else {
                    // Is the collector among the enabled notification listeners?
                    NotificationListenerAuthorization listenerAuthorization = bridgingInvestigator.listenerAuthorization;
                    ComponentName collectorName = new ComponentName(listenerAuthorization.context,
                            NotificationCollectorService.class);
                    // The setting holds colon-separated flattened component names. Each is
                    // unflattened and flattened again, so the comparison with the collector's own
                    // flattened name does not depend on short or long class-name form.
                    String enabledListeners = Settings.Secure.getString(
                            listenerAuthorization.context.getContentResolver(), "enabled_notification_listeners");
                    Set<String> enabledComponents = new HashSet<>();
                    // An empty or missing setting leaves the set empty, which is treated as not
                    // enabled.
                    if (!TextUtils.isEmpty(enabledListeners)) {
                        for (String flattened : enabledListeners.split(":")) {
                            ComponentName enabledName = ComponentName.unflattenFromString(flattened);
                            if (enabledName != null) {
                                enabledComponents.add(enabledName.flattenToString());
                            } else {
                                Log.w("NLSAuthorization",
                                        "null ComponentName created while attempting to unflatten [" + flattened + "]");
                            }
                        }
                    }
                    if (enabledComponents.contains(collectorName.flattenToString())) {
                        // The first enabled pass only counts the start and schedules the initial
                        // check; later passes inspect the collector.
                        if (stateModel.incrementedStartCounter) {
                            LogUtil.logD("NotifCollectorMonitor", "checkCollector");
                            // The count is zero on the first check after a start or after a
                            // successful check reset the state.
                            if (stateModel.numRevivesAttempted == 0) {
                                counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_FIRST_CHECK);
                            }
                            DefaultBridgingInvestigator defaultBridgingInvestigator = bridgingInvestigator;
                            // Built from the stored package name and canonical class name, so it
                            // can be compared with the service names in the running-service
                            // entries.
                            ComponentName componentName = new ComponentName(defaultBridgingInvestigator.packageName,
                                    NotificationCollectorService.class.getCanonicalName());
                            boolean collectorRunning = false;
                            // Integer.MAX_VALUE asks for every running service; the loop stops at
                            // the first match.
                            Iterator<ActivityManager.RunningServiceInfo> it = defaultBridgingInvestigator.activityManager.getRunningServices(
                                    Integer.MAX_VALUE).iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    if (it.next().service.equals(componentName)) {
                                        collectorRunning = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }

                            MigrationStreamManager streamManager =
                                    bridgingInvestigator.streamBackendInitializer.getStreamManager();
                            boolean collectorInitialFetchStarted;
                            synchronized (streamManager.servicesLock) {
                                collectorInitialFetchStarted = streamManager.collectorInitialFetchStarted;
                            }
                            // Both must hold for the collector to count as healthy. A running
                            // collector whose initial fetch has not started still triggers a
                            // revive.
                            if (!collectorRunning || !collectorInitialFetchStarted) {
                                // lastHackTried holds the previous revive's strategy: 1 for
                                // component change, 2 for rebind, 0 for none. Reaching this branch
                                // again means that strategy failed, so its fail counter is bumped,
                                // and its first-fail counter once until a success clears the flag.
                                int lastHackTried = stateModel.lastHackTried;
                                if (lastHackTried == 1) {
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FAIL);
                                    if (!stateModel.componentHackFailed) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_FAIL);
                                        stateModel.componentHackFailed = true;
                                    }
                                } else if (lastHackTried == 2) {
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_FAIL);
                                    if (!stateModel.requestRebindFailed) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_FAIL);
                                        stateModel.requestRebindFailed = true;
                                    }
                                }
                                // Cleared before a new strategy is chosen. The local copy keeps
                                // the previous value for the first-attempt test below.
                                stateModel.lastHackTried = 0;
                                NotificationCollectorMonitorEventLogController notificationCollectorMonitorEventLogController = eventLogController;
                                // For example, a running collector whose fetch has not started
                                // logs "checkCollector -> revive needed [collector running]".
                                StringBuilder append = new StringBuilder("checkCollector -> revive needed").append(collectorRunning ? " [collector running]" : "");
                                append.append(collectorInitialFetchStarted ? " [fetch started]" : "");
                                notificationCollectorMonitorEventLogController.addDebugEvent(append.toString());
                                // On a phone the strategies alternate: counts 0, 2 and 4 take the
                                // rebind path, and 1, 3 and 5 take the component change. A watch
                                // always uses the component change.
                                if (deviceType == DeviceType.PHONE && stateModel.numRevivesAttempted % 2 == 0) {
                                    eventLogController.addDebugEvent("Attempting revive using requestNotificationListenerRebind");
                                    stateModel.lastHackTried = 2;
                                    if (stateModel.numRevivesAttempted == 0) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_ATTEMPT);
                                    }
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_ATTEMPT);
                                } else {
                                    eventLogController.addDebugEvent("Attempting revive using component change");
                                    int numRevivesAttempted = stateModel.numRevivesAttempted;
                                    // A component change counts as a first attempt when no revive
                                    // has happened yet, or on a phone where attempt 0 was a rebind
                                    // and this is attempt 1.
                                    if (numRevivesAttempted == 0 || lastHackTried == 2 && numRevivesAttempted == 1) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_ATTEMPT);
                                    }
                                    stateModel.lastHackTried = 1;
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_ATTEMPT);
                                    DefaultReviver defaultReviver = reviver;
                                    ComponentName componentName2 = new ComponentName(defaultReviver.context,
                                            NotificationCollectorService.class);
                                    // The component is disabled and then enabled in that order, so
                                    // it always ends enabled after the toggle.
                                    defaultReviver.packageManager.setComponentEnabledSetting(componentName2,
                                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 1);
                                    defaultReviver.packageManager.setComponentEnabledSetting(componentName2,
                                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1);
                                }
                                // Incremented after the strategy is chosen, so the parity and
                                // first-attempt tests above saw the count from before this
                                // attempt.
                                stateModel.numRevivesAttempted++;
                                if (deviceType == DeviceType.WATCH) {
                                    // This counter comes from the Counter definitions and goes
                                    // straight to the wrapped event logger, apart from the
                                    // CommonCounter ones.
                                    counterLogger.eventLogger.incrementCounter(
                                            Counter.WEAR_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE);
                                } else {
                                    counterLogger.eventLogger.incrementCounter(
                                            Counter.COMPANION_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE);
                                }
                                // A watch considers rebooting only when the server flag allows it
                                // and at least four revives have been attempted, that is, from the
                                // fourth consecutive failing check onward.
                                if (deviceType == DeviceType.WATCH && ((Boolean) GKeys.NOTIFICATION_REVIVER_CAN_REBOOT_HOME.retrieve()).booleanValue() && stateModel.numRevivesAttempted >= 4) {
                                    long lastUpdateTime;
                                    try {
                                        // If the lookup fails, the update time is 0, which against
                                        // the default stored value of 0 leads to no reboot.
                                        lastUpdateTime = bridgingInvestigator.packageManager.getPackageInfo(bridgingInvestigator.packageName, 0).lastUpdateTime;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        Log.e("NotifCollectorMonitor", "Unexpected exception", e);
                                        lastUpdateTime = 0;
                                    }
                                    // At most one reboot per package update. Once an update time
                                    // is stored, later checks with the same time only log, and
                                    // only once until a successful check clears consideredReboot.
                                    if (lastUpdateTime <= persistentState.sharedPreferences.getLong("notifMonitorRebootLastUpdateTimestampMs", 0L)) {
                                        if (!stateModel.consideredReboot) {
                                            stateModel.consideredReboot = true;
                                            Log.e("NotifCollectorMonitor", "Would reboot but we have already rebooted since Home was updated");
                                            counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_WOULD_REBOOT_BUT_ALREADY_DID);
                                        }
                                    } else {
                                        // Only reboot while plugged in.
                                        if (bridgingInvestigator.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1) > 0) {
                                            // Reached only when the sticky battery broadcast
                                            // reports a plugged value above zero.
                                            eventLogController.addDebugEvent("Reboot scheduled");
                                            // Storing the update time first means later failing
                                            // checks for this same update log instead of rebooting
                                            // again.
                                            persistentState.setPreference("notifMonitorRebootLastUpdateTimestampMs", lastUpdateTime);
                                            counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_FORCE_REBOOT);
                                            long j = REBOOT_DELAY_MS;
                                            Log.e("NotifCollectorMonitor", new StringBuilder(43).append("Triggering reboot in ").append(j).append("ms").toString());
                                            // The scheduled callback sees shouldReboot and calls
                                            // the power manager. Counters are flushed now, and the
                                            // return skips the normal retry scheduling.
                                            stateModel.shouldReboot = true;
                                            scheduleRewake(5, REBOOT_DELAY_MS);
                                            counterLogger.eventLogger.flushCounters();
                                            return;
                                        }
                                        // Not plugged in: control falls through to the normal
                                        // retry, so the reboot is reconsidered on a later failing
                                        // check.
                                        eventLogController.addDebugEvent("Will reboot when on charger");
                                        Log.i("NotifCollectorMonitor", "Waiting for charger before rebooting");
                                    }
                                }
                                // On a phone with the flag on, each failing check from the fourth
                                // attempt onward writes the injected clock's current time under
                                // this key.
                                if (deviceType == DeviceType.PHONE && stateModel.numRevivesAttempted >= 4 && ((Boolean) GKeys.NOTIFICATION_REVIVER_CAN_SHOW_IN_APP_PHONE_REBOOT_UI.retrieve()).booleanValue()) {
                                    eventLogController.addDebugEvent("Showing in-app reboot UI");
                                    persistentState.setPreference("phoneRebootNotificationTimestampMs", clock.getCurrentTimeMs());
                                }
                                // The configured delay applies for the first three attempts, then
                                // a fixed five minutes with a warning. For example, after the
                                // fourth attempt the log reads "4 notification collector revive
                                // attempts".
                                int numRevivesAttempted = stateModel.numRevivesAttempted;
                                if (numRevivesAttempted < 4) {
                                    scheduleRewake(6, ((Integer)
                                            GKeys.NOTIFICATION_REVIVER_RETRY_DELAY_MS.retrieve()).intValue());
                                } else {
                                    Log.w("NotifCollectorMonitor", new StringBuilder(50).append(numRevivesAttempted).append(" notification collector revive attempts").toString());
                                    scheduleRewake(6, AFTER_WARN_RETRY_CHECK_DELAY_MS);
                                }
                            } else {
                                // Healthy. If a revive came before this check, its strategy gets a
                                // success counter, plus a first-success counter when that strategy
                                // had not failed since the last reset.
                                counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_HAPPY);
                                int lastHackTried = stateModel.lastHackTried;
                                if (lastHackTried == 1) {
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_SUCCESS);
                                    if (!stateModel.componentHackFailed) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_SUCCESS);
                                    }
                                } else if (lastHackTried == 2) {
                                    counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_SUCCESS);
                                    if (!stateModel.requestRebindFailed) {
                                        counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_SUCCESS);
                                    }
                                }
                                // Resetting every field, incrementedStartCounter included, returns
                                // to the starting state. No rewake is scheduled on this path, so
                                // nothing is checked again until scheduleRewake is called.
                                NotificationCollectorMonitorStateModel notificationCollectorMonitorStateModel = stateModel;
                                notificationCollectorMonitorStateModel.numRevivesAttempted = 0;
                                notificationCollectorMonitorStateModel.lastHackTried = 0;
                                notificationCollectorMonitorStateModel.componentHackFailed = false;
                                notificationCollectorMonitorStateModel.requestRebindFailed = false;
                                notificationCollectorMonitorStateModel.shouldReboot = false;
                                notificationCollectorMonitorStateModel.consideredReboot = false;
                                notificationCollectorMonitorStateModel.reasonForAwaken = 1;
                                notificationCollectorMonitorStateModel.incrementedStartCounter = false;
                                eventLogController.addDebugEvent("checkCollector -> running and fetch started");
                            }
                        } else {
                            // Counts the start and schedules the initial check with reason 3 and
                            // the configured initial delay.
                            stateModel.incrementedStartCounter = true;
                            counterLogger.incrementCounter(CommonCounter.NOTIFICATION_MONITOR_START);
                            eventLogController.addDebugEvent("scheduling initial check");
                            scheduleRewake(3, ((Integer)
                                    GKeys.NOTIFICATION_REVIVER_INITIAL_DELAY_MS.retrieve()).intValue());
                        }
                    } else {
                        // Not enabled: the check only logs and retries in five minutes with reason
                        // 4, leaving the revive state untouched.
                        eventLogController.addDebugEvent("notification listener not enabled");
                        scheduleRewake(4, ENABLE_CHECK_DELAY_MS);
                    }
                }
                // Each check that does not schedule a reboot ends here by flushing the counters it
                // bumped.
                counterLogger.eventLogger.flushCounters();
            }
        }, delayMs);
    }
}
