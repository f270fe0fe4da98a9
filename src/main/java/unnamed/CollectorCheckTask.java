/*
 * Runs on the main thread each time the collector monitor wakes, and decides the next step in
 * keeping the notification collector service alive. It first records why it woke, based on
 * state.phase. Then it does one of four things: reboot if a reboot is pending, wait while the
 * listener is disabled, arm an initial check, or test whether the collector is healthy. When the
 * collector is unhealthy it tries a revive, counts the attempt and may schedule a reboot. Each
 * later run is queued through monitor.scheduleCheck, which sets state.phase again; the healthy and
 * reboot paths queue none.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import com.google.android.clockwork.stream.NotificationCollectorService;

public final class CollectorCheckTask implements Runnable{

    public final NotificationCollectorMonitor monitor;
    @Override
    public final void run() {
        final NotificationCollectorMonitor monitor = this.monitor;
        // The shared CollectorMonitorState has no locking, so it is only touched from the main
        // thread.
        ThreadUtils.enforceOnMainThread();
        int phase = monitor.state.phase;
        // Phase 0 means no scheduleCheck set a reason; `throw null` raises a NullPointerException
        // here.
        if (phase == 0) {
            throw null;
        }
        // The phases come from scheduleCheck callers: 2 from start(), 3 for the initial check, 4
        // while the listener is disabled, 5 for a pending reboot and 6 for a revive retry. Any
        // other value, including 1, is logged as unknown.
        switch(phase){
            case 2:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_START);
                break;
            case 3:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_INITIAL_STATE_CHECK);
                break;
            case 4:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_LISTENER_NOT_AUTHORIZED);
                break;
            case 5:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_REBOOT);
                break;
            case 6:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_REVIVE_ATTEMPT);
                break;
            default:
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS);
                break;
        }
        // Phase is reset to 1 before acting, so if nothing reschedules, the next wake reports
        // unknown reasons.
        monitor.state.phase = 1;
        // rebootPending is set only on the watch reboot path below, which queues this run with
        // phase 5. The run after that takes this branch and reboots.
        if (monitor.state.rebootPending) {
            LogUtil.error("NotifCollectorMonitor", "Executing reboot");
            ((PowerManager) monitor.rebooter.first).reboot(null);
        } else if(((NotificationListenerChecker) (monitor.packageWatcher.dataClientWriter)).isEnabled(new ComponentName(((NotificationListenerChecker) (monitor.packageWatcher.dataClientWriter)).context, NotificationCollectorService.class))) {
            if(monitor.state.checkStarted){
                LogUtil.debugLoggable("NotifCollectorMonitor", "checkCollector");
                // A count of 0 means no revive has happened since the last healthy check or start.
                if(monitor.state.reviveAttempts == 0){
                    monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_FIRST_CHECK);
                }
                PackageWatcher upd = monitor.packageWatcher;
                String collector = NotificationCollectorService.class.getCanonicalName();
                String context = (String) upd.cache;
                ComponentName cs = new ComponentName(context, collector);
                boolean running = false;
                // Integer.MAX_VALUE asks for every running service. The scan stops at the first
                // entry whose component equals the collector's.
                for (ActivityManager.RunningServiceInfo service : ((ActivityManager) upd.dataStore).getRunningServices(Integer.MAX_VALUE)) {
                    if (service.service.equals(cs)) {
                        running = true;
                        break;
                    }
                }
                // The second health condition is the stream manager's ambientEnabled flag, read
                // under that manager's own lock.
                final MigrationStreamManager migrationStreamManager = (MigrationStreamManager) ((Provider2) monitor.packageWatcher.localNodeIdProvider).get();
                final boolean synchronizedFetchStarted;
                synchronized(migrationStreamManager.lock){
                    synchronizedFetchStarted = migrationStreamManager.ambientEnabled;
                }
                // The collector counts as healthy only when both conditions hold; either one alone
                // leads to a revive.
                if(running && synchronizedFetchStarted){
                    monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_HAPPY);
                    // reviveMethod names what the previous run tried: 1 means a component toggle
                    // and 2 means a rebind. The FIRST_SUCCESS event fires only if no failure of
                    // that method was reported in this cycle.
                    if (monitor.state.reviveMethod == 1) {
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_SUCCESS);
                        if(!monitor.state.componentHackWarned){
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_SUCCESS);
                        }
                    } else if (monitor.state.reviveMethod == 2) {
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_SUCCESS);
                        if (!monitor.state.rebindWarned) {
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_SUCCESS);
                        }
                    }
                    // All revive state is cleared and no check is rescheduled, so monitoring stays
                    // idle until scheduleCheck is called again.
                    monitor.state.reviveAttempts = 0;
                    monitor.state.reviveMethod = 0;
                    monitor.state.componentHackWarned = false;
                    monitor.state.rebindWarned = false;
                    monitor.state.rebootPending = false;
                    monitor.state.rebootWarned = false;
                    monitor.state.phase = 1;
                    monitor.state.checkStarted = false;
                    monitor.logger.recordRevive("checkCollector -> running and fetch started");
                } else{
                    // The failure is credited to the method tried last time. The warned flag
                    // limits FIRST_FAIL to once per method per cycle.
                    if(monitor.state.reviveMethod == 1){
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_FAIL);
                        if(!monitor.state.componentHackWarned){
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_FAIL);
                            monitor.state.componentHackWarned = true;
                        }
                    }else if (monitor.state.reviveMethod == 2) {
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_FAIL);
                        if (!monitor.state.rebindWarned) {
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_FAIL);
                            monitor.state.rebindWarned = true;
                        }
                    }
                    monitor.state.reviveMethod = 0;
                    // For example, a collector that is running but whose flag is off logs
                    // "checkCollector -> revive needed [collector running]".
                    monitor.logger.recordRevive("checkCollector -> revive needed" + ((!running)?"":" [collector running]") + ((true != synchronizedFetchStarted)?"":" [fetch started]"));
                    // On phones at API 28 or above, even attempt counts (0, 2, 4…) take the rebind
                    // branch and odd counts take the component toggle. On watches and older
                    // phones, every attempt uses the toggle.
                    if(monitor.deviceType == DeviceType2.PHONE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (monitor.state.reviveAttempts % 2 == 0)){
                        monitor.logger.recordRevive("Attempting revive using requestNotificationListenerRebind");
                        monitor.state.reviveMethod = 2;
                        if (monitor.state.reviveAttempts == 0) {
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_ATTEMPT);
                        }
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_REQUEST_REBIND_ATTEMPT);
                    } else {
                        monitor.logger.recordRevive("Attempting revive using component change");
                        // The first toggle is attempt 0 on most devices, or attempt 1 on phones at
                        // API 28 or above, where attempt 0 went to rebind.
                        if ((monitor.state.reviveAttempts == 0) || ((monitor.deviceType == DeviceType2.PHONE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (monitor.state.reviveAttempts == 1))) {
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_ATTEMPT);
                        }
                        monitor.state.reviveMethod = 1;
                        monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_COMPONENT_HACK_ATTEMPT);
                        // The values 2 and 1 are PackageManager's disabled and enabled states.
                        // Flag 1 is DONT_KILL_APP, so the app process survives the toggle.
                        ServiceBundle rb = monitor.rebooter;
                        // disabling and re-enabling the listener component makes the system rebind it
                        ComponentName listenerComponent = new ComponentName((Context) rb.second, NotificationCollectorService.class);
                        ((PackageManager) rb.third).setComponentEnabledSetting(listenerComponent, 2, 1);
                        ((PackageManager) rb.third).setComponentEnabledSetting(listenerComponent, 1, 1);
                    }
                    // The count rises only after the method is chosen, so the parity test above
                    // used the count before this attempt.
                    monitor.state.reviveAttempts++;
                    ((SyncManager) monitor.metrics.a).recordEvent((monitor.deviceType == DeviceType2.WATCH) ? WearEventCode.WEAR_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE : WearEventCode.COMPANION_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE);
                    // A watch may reboot from the fourth failed attempt onward, and only if the
                    // flag allows it.
                    if (monitor.deviceType == DeviceType2.WATCH && (Boolean) WearFlags.notificationReviverCanRebootHome.get() && monitor.state.reviveAttempts >= 4) {
                        long lastUpdateTime = 0;
                        PackageWatcher chk = monitor.packageWatcher;
                        try {
                            // If the package is not found, lastUpdateTime stays 0, which is never
                            // above the stored value, so no reboot follows.
                            lastUpdateTime = ((PackageManager)(chk.registerableDataClient)).getPackageInfo((String) chk.cache, 0).lastUpdateTime;
                        } catch (PackageManager.NameNotFoundException e) {
                            LogUtil.error("NotifCollectorMonitor", "Unexpected exception " + e.toString());
                        }
                        long lastfastCerverVer = ((SharedPreferences)monitor.prefs.preferences).getLong("notifMonitorRebootLastUpdateTimestampMs", 0);
                        // Allows at most one reboot per package update. With a stored 1000 and an
                        // update time of 1000, it only warns (once per cycle). An update to 2000
                        // allows one more reboot.
                        if (lastUpdateTime <= lastfastCerverVer) {
                            if (!monitor.state.rebootWarned) {
                                monitor.state.rebootWarned = true;
                                LogUtil.error("NotifCollectorMonitor", "Would reboot but we have already rebooted since Home was updated");
                                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_WOULD_REBOOT_BUT_ALREADY_DID);
                            }
                        } else if (((Context)(chk.dataClientReader)).registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1) > 0) {
                            // The sticky BATTERY_CHANGED intent, read with a null receiver,
                            // reports "plugged" above 0 only when on a charger; only then is a
                            // reboot scheduled.
                            monitor.logger.recordRevive("Reboot scheduled");
                            // The update time is stored before rebooting, so the check above
                            // blocks a second reboot for the same update.
                            monitor.prefs.putLongPref("notifMonitorRebootLastUpdateTimestampMs", lastUpdateTime);
                            monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_FORCE_REBOOT);
                            LogUtil.error("NotifCollectorMonitor", "Triggering reboot in " + NotificationCollectorMonitor.rebootDelay + "ms");
                            // The reboot is delayed: the next run, in rebootDelay (5 s), sees
                            // rebootPending and reboots.
                            monitor.state.rebootPending = true;
                            monitor.scheduleCheck(5, NotificationCollectorMonitor.rebootDelay);
                            ((SyncManager) monitor.metrics.a).flush();
                            // Returning early skips the shared flush at the end, so the flush is
                            // done just above.
                            return;
                        } else {
                            monitor.logger.recordRevive("Will reboot when on charger");
                            LogUtil.info("NotifCollectorMonitor", "Waiting for charger before rebooting");
                        }
                    }
                    // On phones, from the fourth attempt, the current time is stored as the
                    // reboot-request timestamp that start() reads.
                    if(monitor.deviceType == DeviceType2.PHONE && monitor.state.reviveAttempts >= 4 && ((Boolean)WearFlags.notificationReviverCanShowInAppPhoneRebootUi.get())) {
                        monitor.logger.recordRevive("Showing in-app reboot UI");
                        monitor.prefs.putLongPref("phoneRebootNotificationTimestampMs", monitor.clock.getCreatedAt());
                    }
                // After four or more attempts, retries wait a fixed reviveDelay (5 min); before
                // that, they use the flag-controlled retry delay.
                if (monitor.state.reviveAttempts >= 4) {
                    LogUtil.warn("NotifCollectorMonitor", monitor.state.reviveAttempts + " notification collector revive attempts");
                    monitor.scheduleCheck(6, NotificationCollectorMonitor.reviveDelay);
                } else {
                    monitor.scheduleCheck(6, ((Integer) WearFlags.notificationReviverRetryDelayMs.get()).intValue());
                }
            }
        }
        else {
                // On the first run with the listener enabled, the health test is not run; it only
                // arms the initial check after a flag-defined delay.
                monitor.state.checkStarted = true;
                monitor.metrics.J(DiagnosticEvent.NOTIFICATION_MONITOR_START);
                monitor.logger.recordRevive("scheduling initial check");
                monitor.scheduleCheck(3, ((Integer) WearFlags.notificationReviverInitialDelayMs.get()).intValue());
            }
        }else {
            // While the listener is disabled, revive state is left untouched and the check retries
            // every listenerDisabledDelay (5 min) with phase 4.
            monitor.logger.recordRevive("notification listener not enabled");
            monitor.scheduleCheck(4, NotificationCollectorMonitor.listenerDisabledDelay);
        }
        ((SyncManager) monitor.metrics.a).flush();
    }
    public CollectorCheckTask(final NotificationCollectorMonitor monitor) {
        this.monitor = monitor;
    }
}
