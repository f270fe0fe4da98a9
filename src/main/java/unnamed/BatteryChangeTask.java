/*
 * Handles one battery-changed broadcast while holding the receiver's lock. It records level and
 * charging state and syncs the low-battery alert component's enabled state with showNotification.
 * It then re-evaluates the notification. If history is enabled, it appends a sample and decides
 * whether the drain rate calls for a bug-report broadcast. bugReportSent provides the hysteresis:
 * cleared above upperLevel, set after a report, and checked at or below lowerLevel.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.clockwork.sysui.mainui.module.batterysaver.HandlesLowBatteryAlertReceiver;

import com.google.common.collect.EvictingQueue;
import com.google.common.collect.Iterables;

import java.util.concurrent.TimeUnit;

final class BatteryChangeTask
        extends AsyncTaskBase {

    final BatteryChangeReceiver module;

    @Override
    protected final Object doInBackground(Object[] params) {
        Intent[] intents = (Intent[]) params;
        LogUtil.debugLoggable("BatteryChange", "HandleBatteryChangedTask");
        synchronized (this.module.lock) {
            Intent intent = intents[0];
            // Missing extras default to status 1 and level 0; only status 2 counts as charging.
            int status = intent.getIntExtra("status", 1);
            this.module.batteryLevel = intent.getIntExtra("level", 0);
            BatteryChangeReceiver receiver = this.module;
            receiver.isCharging = status == 2;
            LogUtil.debugLoggableFormat("BatteryChange", "level: %d, status: %d", receiver.batteryLevel, status);
            receiver = this.module;
            PackageManager packageManager = receiver.context.getPackageManager();
            ComponentName alertReceiver = new ComponentName(receiver.context, HandlesLowBatteryAlertReceiver.class);
            int enabledState;
            if ((Boolean) receiver.showNotification.get()) {
                enabledState = 1;
            } else {
                enabledState = 2;
            }

            // The component setting is rewritten only when it differs from the target, which is 1
            // when showNotification is true and 2 otherwise.
            if (packageManager.getComponentEnabledSetting(alertReceiver) != enabledState) {
                LogUtil.debugLoggableFormat("BatteryChange", "Setting HandlesLowBatteryAlertReceiver enabled=%s",
                        receiver.showNotification.get());
                packageManager.setComponentEnabledSetting(alertReceiver, enabledState, 1);
            }

            // Runs after the new level and charging state are stored, and re-enters the lock this
            // thread already holds.
            this.module.updateNotification();
            if ((Boolean) this.module.historyEnabled.get()) {
                receiver = this.module;
                EvictingQueue history = receiver.history;
                // A sample is added only when the level differs from the newest one, so history
                // records level changes with their times; for example, 50, 50, 49 stores 50 and
                // 49.
                if (history != null && (history.isEmpty()
                        || ((BatteryLevelSample) Iterables.getLast(receiver.history)).level
                        != receiver.batteryLevel)) {
                    BatteryLevelSample sample = new BatteryLevelSample(
                            receiver.batteryLevel,
                            receiver.elapsedTimes.getCreatedAt());
                    LogUtil.debugLoggableFormat("BatteryChange", "level: %d, timestamp: %d",
                            sample.level, sample.timestampMillis);
                    receiver.history.add(sample);
                }

                // Between lowerLevel and upperLevel nothing changes, so a report at the low end is
                // not repeated until the level climbs above upperLevel.
                if (this.module.batteryLevel > ((Integer) this.module.upperLevel.get()).intValue()) {
                    this.module.bugReportSent = false;
                } else {
                    int level = this.module.batteryLevel;
                    if (level <= ((Integer) this.module.lowerLevel.get()).intValue()) {
                        receiver = this.module;
                        if (!receiver.bugReportSent) {
                            history = receiver.history;
                            if (history == null) {
                                return null;
                            }

                            LogUtil.debugLoggableFormat("BatteryChange", "batteryHistory size: %d'", history.size());
                            // Fewer than 10 samples ends the check; bugReportSent stays false, so
                            // a later broadcast tries again.
                            if (receiver.history.size() < 10) {
                                return null;
                            }

                            BatteryLevelSample oldestSample = (BatteryLevelSample) receiver.history.peek();
                            BatteryLevelSample newestSample = (BatteryLevelSample) Iterables.getLast(receiver.history);
                            long timeDelta = newestSample.timestampMillis - oldestSample.timestampMillis;
                            // Oldest level minus newest level is positive while draining. A gain
                            // or no change fails levelDelta > 0, which also prevents division by
                            // zero.
                            int levelDelta = oldestSample.level - newestSample.level;
                            // Worked number: with maxIntervalDivisor 6 the limit is 3600000 / 6 =
                            // 600000 ms per percent. A drop from 30 to 20 over 3000000 ms gives
                            // 300000, which is below the limit and sends a report.
                            LogUtil.debugLoggableFormat("BatteryChange", "timeDelta: %d", timeDelta);
                            LogUtil.debugLoggableFormat("BatteryChange", "levelDelta: %d", levelDelta);
                            // Send a bug report when the battery drains faster than the configured rate.
                            if (timeDelta > 0L && levelDelta > 0
                                    && timeDelta / levelDelta < TimeUnit.HOURS.toMillis(1L)
                                            / ((Integer) receiver.maxIntervalDivisor.get()).intValue()) {
                                BatteryChangeReceiver receiver2 = this.module;
                                // No report is sent while the Bluetooth mode is 2, and
                                // bugReportSent stays false in that case.
                                if (((BluetoothModeManager) BluetoothModeManager.LOG.getInstance(receiver2.context))
                                        .getBluetoothMode() != 2) {
                                    Intent bugreport = new Intent(Intent.ACTION_BUG_REPORT);
                                    this.module.context.sendBroadcast(bugreport);
                                    this.module.bugReportSent = true;
                                }
                            }
                        }
                    }
                }
            }

            return null;
        }
    }

    public BatteryChangeTask(BatteryChangeReceiver module) {
        super("BatteryChange.HandleBatteryChanged");
        this.module = module;
    }
}
