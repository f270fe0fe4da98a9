/*
 * Receives battery-changed, power-save and notification-dismissal broadcasts and turns them into a
 * low-battery notification plus optional battery history. onReceive gives each recognized action
 * its own task. BatteryChangeTask records level and charging state, CardDismissalTask marks the
 * card dismissed, and PowerSaveModeTask only re-evaluates. BatteryChangeTask and PowerSaveModeTask
 * both end in updateNotification, which decides whether to post, cancel or keep the notification.
 * The public fields are the state these tasks share, and the tasks change it while holding lock.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;

import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;

import com.google.common.base.Preconditions;
import com.google.common.collect.EvictingQueue;
import java.text.NumberFormat;

public final class BatteryChangeReceiver extends RegistrableReceiver {
    private static final long[] VIBRATION_PATTERN = {0L};
    /**
     * lowerLevel and upperLevel set the bug-report hysteresis in BatteryChangeTask. At or below
     * lowerLevel one report may be sent; only a level above upperLevel re-arms it.
     */
    public final Provider3 lowerLevel;
    public final Provider3 upperLevel;
    public final Provider3 historyEnabled;
    /**
     * Divides one hour to give the drain limit in milliseconds per percent; for example, 6 gives
     * 600000.
     */
    public final Provider3 maxIntervalDivisor;
    private final Provider3 alertsDelegated;
    /**
     * Read as a Long; an unplugged device at or below this level qualifies for the notification.
     */
    private final Provider3 saverThreshold;
    public final Shim eventLogger;
    public final Provider3 showNotification;
    private final IntentFilter intentFilter;

    private final NotificationManager notificationManager;
    /**
     * Null unless historyEnabled was true at construction; otherwise it keeps at most the 20
     * newest samples and drops the oldest.
     */
    public final EvictingQueue history;
    public final ElapsedTimes elapsedTimes;
    /**
     * Guards the battery, dismissal and notification fields that the tasks and updateNotification
     * share.
     */
    public final Object lock = new Object();

    /**
     * Starts at 100 and not charging until the first battery broadcast is handled.
     */
    public int batteryLevel = 100;
    public boolean isCharging = false;

    /**
     * Set when the user dismisses the notification. While the level stays low it makes
     * updateNotification leave things as they are, until charging or a level above the threshold
     * clears it.
     */
    public boolean cardDismissed = false;
    /**
     * Chooses between a first alert, with vibration and high priority, and a quiet update.
     */
    private boolean notificationShown = false;
    public boolean bugReportSent = false;
    public final Context context;

    public final void updateNotification() {
        synchronized (lock) {
            boolean isCharging = this.isCharging;
            int level = this.batteryLevel;
            boolean dismissed = this.cardDismissed;
            // 1: show the notification, 2: cancel it, 3: leave it as it is.
            int state = 2;
            // Trace: unplugged at level 15 with threshold 15 gives 1, or 3 if the card was
            // dismissed. Level 16, or any level while charging, gives 2.
            if (!isCharging) {
                long levelLong = level;
                if (levelLong <= (Long) saverThreshold.get()) {
                    long threshold = (Long) saverThreshold.get();
                    state = 3;
                    if (levelLong <= threshold && !dismissed) {
                        state = 1;
                    }
                }
            }

            // state - 1 maps 1 to case 0 (show) and 2 to case 1 (cancel); 3 falls to default and
            // changes nothing.
            switch (state - 1) {
                case 0: {
                    this.cardDismissed = false;
                    LogUtil.debugLoggable("BatteryChange", "updateStreamItem");
                    // Java precedence reads this as alertsDelegated OR (traditional-watch feature
                    // AND API level P or later); either side enters the delegation checks.
                    if ((Boolean) this.alertsDelegated.get() || this.context.getPackageManager()
                            .hasSystemFeature("com.google.clockwork.hardware.traditional_watch_mode")
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Below API 33, delegation counts as supported only if some receiver
                        // answers the delegate intent; without one, this logs and posts nothing.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && this.context.getPackageManager()
                                .queryBroadcastReceivers(
                                        new Intent("com.google.android.clockwork.settings.DELEGATES_LOW_BATTERY_ALERTING"),
                                        1048576).isEmpty()) {
                            LogUtil.info("BatteryChange", "Platform does not support delegating");
                            eventLogger.registerObserver(WearEvent.BATTERY_SYSUI_CANT_HANDLE_ALERTS);
                            break;
                        }
                        LogUtil.info("BatteryChange", "Platform does support delegating");
                        eventLogger.registerObserver(WearEvent.BATTERY_SYSUI_CAN_HANDLE_ALERTS);
                        // When delegation is supported, the notification still posts only if
                        // showNotification is true.
                        if (!(Boolean) showNotification.get()) {
                            break;
                        }
                    }
                    boolean batterySaverOn = CustomDisplayUtil.isBatterySaverOn(this.context);
                    Intent dismissIntent = new Intent("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED");
                    // The delete intent fires the dismissal broadcast this receiver listens for,
                    // which leads to CardDismissalTask.
                    PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(this.context, 0, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Intent toggleIntent = new Intent(this.context, BatterySaverToggleReceiver.class);
                    toggleIntent.putExtra("is_from_bsm_notification", true);
                    PendingIntent togglePendingIntent = PendingIntent.getBroadcast(this.context, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationCompat.Action enableAction = new NotificationCompat.Action.Builder(0, this.context.getString(2132018345), togglePendingIntent).build();
                    // Worked number: batteryLevel 15 becomes 0.15, which the percent format prints
                    // as 15% in an English locale.
                    String percent = NumberFormat.getPercentInstance().format(this.batteryLevel / 100.0F);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "battery_notification_channel_id");
                    builder.setColor(this.context.getColor(2131099834));
                    builder.setContentTitle(this.context.getString(2132017739));
                    builder.setContentText(this.context.getString(2132017738, percent));
                    int currentLevel = this.batteryLevel;
                    builder.setTicker(this.context.getString(2132017280,
                            NumberFormat.getPercentInstance().format(currentLevel / 100.0F)));
                    builder.setSmallIcon(2131231479);
                    builder.setDeleteIntent(dismissPendingIntent);
                    builder.setLocalOnly(true);
                    builder.setAutoCancel(true);
                    builder.setOnlyAlertOnce(true);
                    // The enable action is attached only when battery saver is off, and each
                    // branch logs its own event.
                    if (batterySaverOn) {
                        eventLogger.registerObserver(WearEvent.BATTERY_LOW_NOTIFICATION);
                    } else {
                        eventLogger.registerObserver(WearEvent.BATTERY_ENABLE_BSM_NOTIFICATION);
                        builder.addAction(enableAction);
                    }
                    // Only the first post since the last cancel vibrates and uses high priority;
                    // later updates at a falling level refresh the text quietly.
                    if (!notificationShown) {
                        builder.setVibrate(VIBRATION_PATTERN);
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    } else {
                        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    }
                    notificationManager.notify("battery", 0, builder.build());
                    notificationShown = true;
                    break;
                }
                case 1: {
                    // Clearing the dismissed flag means the next drop to the threshold shows the
                    // notification again.
                    this.cardDismissed = false;
                    // Cancel is sent only for a notification this receiver posted, so repeated
                    // plugged-in updates skip it.
                    if (notificationShown) {
                        notificationManager.cancel("battery", 0);
                        notificationShown = false;
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }

    @Override
    protected IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] args = new Object[1];
        String action = intent.getAction();
        // A broadcast without an action fails here with NullPointerException.
        Preconditions.checkNotNull(action);
        args[0] = action;
        LogUtil.debugLoggableFormat("BatteryChange", "action: %s", args);
        // Each matching action gets a new task; any other action is ignored.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            new BatteryChangeTask(this).execute(new Intent[]{intent});
            return;
        } else if ("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED".equals(intent.getAction())) {
            new CardDismissalTask(this).execute(new Void[0]);
            return;
        } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(intent.getAction())) {
            new PowerSaveModeTask(this).execute(new Void[0]);
        }

    }

    public BatteryChangeReceiver(
            Context context,
            ElapsedTimes elapsedTimes,
            Shim eventLogger,
            Provider3 alertsDelegated,
            Provider3 historyEnabled,
            Provider3 upperLevel,
            Provider3 lowerLevel,
            Provider3 maxIntervalDivisor,
            Provider3 showNotification,
            Provider3 saverThreshold
    ) {
        // Only the application context is kept; the passed context is used just for the setup
        // below.
        this.context = context.getApplicationContext();
        this.elapsedTimes = elapsedTimes;
        this.eventLogger = eventLogger;
        this.alertsDelegated = alertsDelegated;
        this.historyEnabled = historyEnabled;
        this.upperLevel = upperLevel;
        this.lowerLevel = lowerLevel;
        this.maxIntervalDivisor = maxIntervalDivisor;
        this.saverThreshold = saverThreshold;
        this.showNotification = showNotification;
        intentFilter = new IntentFilter();
        intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED");
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not duplicate it, so building this
        // receiver again only re-applies the name.
        NotificationChannel channel = new NotificationChannel(
            "battery_notification_channel_id",
            context.getString(2132017281),
            NotificationManager.IMPORTANCE_DEFAULT
        );
        notificationManager.createNotificationChannel(channel);
        // historyEnabled is read once here; turning it on later leaves history null.
        if ((Boolean) historyEnabled.get()) {
            this.history = EvictingQueue.create(20);
        } else {
            this.history = null;
        }

        Settings.Global.getInt(context.getContentResolver(), "low_power_trigger_level", 0);
    }
}
