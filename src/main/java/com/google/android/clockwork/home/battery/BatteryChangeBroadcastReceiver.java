/*
 * Tracks battery level and power-save mode to drive a low-battery notification and battery-saver
 * prompts. onReceive handles the four actions in its filter. Battery and power-save changes start
 * tasks with a fresh BatteryState, and a notification dismissal starts its own task. A
 * disable-saver request either toggles the saver by broadcast or opens the saver settings. Under a
 * lock, updateBatteryState compares the cached level and flags with thresholds from GKeys and the
 * system low-power trigger level. It then posts a saver callback, a clear callback, or nothing.
 */
package com.google.android.clockwork.home.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import unnamed.HomePrefsMigrations;
import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import unnamed.PreferenceAccessor;
import unnamed.SaverEnabledCallback;
import unnamed.NotificationClearCallback;
import unnamed.BatteryNotification;
import unnamed.BatteryStateSource;
import unnamed.BatteryLevelTask;
import unnamed.DismissNotificationTask;
import unnamed.PowerSaveChangeTask;
import unnamed.BatteryStateSourceFactory;
import com.google.android.clockwork.settings.DefaultSettingsCache;
import com.google.android.clockwork.settings.SettingsCache;
import com.google.android.clockwork.host.GKeys;
import unnamed.BatteryState;
import unnamed.WearUtils;

public final class BatteryChangeBroadcastReceiver extends StatefulBroadcastReceiver {
    public static final long[] VIBRATION_NONE = new long[]{0};
    /**
     * Guards the snapshot and the reset of the flags in updateBatteryState.
     */
    public final Object lock = new Object();
    public final Context appContext;
    public final BatteryNotification notifier;
    public final SettingsCache settingsManager;
    private final IntentFilter intentFilter;
    private final PreferenceAccessor confirmCount;
    private final BatteryStateSourceFactory stateSource;
    public final BatteryStateManager batteryMonitor;
    private final int lowPowerTriggerLevel;
    /**
     * Starts at 100, a full battery.
     */
    public int batteryLevel = 100;
    public boolean powerSaveEnabled = false;
    private boolean saverPending = false;
    public boolean lowBatteryNotified = false;
    public boolean showNotification = false;
    public boolean dismissed = false;

    public BatteryChangeBroadcastReceiver(Context context) {
        SharedPreferences preferences = HomePrefsMigrations.openMigratingPreferences(context, "battery_saver_prefs");
        PreferenceAccessor confirmCount = WearUtils.intPreference(preferences, "dialog_confirmed_count");
        BatteryStateSourceFactory batteryStateSourceFactory = new BatteryStateSource((byte) 0);
        SettingsCache settingsManager = (SettingsCache) DefaultSettingsCache.INSTANCE.get(context);
        BatteryStateManager batteryMonitor = (BatteryStateManager) BatteryStateManager.INSTANCE.get(context);
        Context appContext = context.getApplicationContext();
        this.confirmCount = confirmCount;
        this.stateSource = batteryStateSourceFactory;
        this.settingsManager = settingsManager;
        this.batteryMonitor = batteryMonitor;
        this.appContext = appContext;
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        this.intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        this.intentFilter.addAction("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED");
        this.intentFilter.addAction("com.google.android.clockwork.home.DISABLE_BATTERY_SAVER");
        // When the flag is off the notifier is null, so code that uses it must expect null.
        if (((Boolean) GKeys.BATTERY_NOTIFIER_ENABLED.get()).booleanValue()) {
            this.notifier = new BatteryNotification(appContext);
        } else {
            this.notifier = null;
        }
        // Read once at construction, with 0 as the default. Later changes to the global setting
        // are not seen.
        this.lowPowerTriggerLevel = Settings.Global.getInt(context.getContentResolver(), "low_power_trigger_level", 0);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("BatteryChange", Log.DEBUG)) {
            String valueOf = String.valueOf(intent.getAction());
            // String.valueOf turns a null action into "null", so the log line always names
            // something.
            Log.d("BatteryChange", valueOf.length() != 0 ? "action: ".concat(valueOf) : new String("action: "));
        }
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            BatteryLevelTask batteryChangeTask = new BatteryLevelTask(this, getBatteryState());
            Intent[] intentArr = new Intent[]{intent};
            batteryChangeTask.execute(intentArr);
            return;
        } else if ("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED".equals(intent.getAction())) {
            DismissNotificationTask dismissNotificationTask = new DismissNotificationTask(this);
            dismissNotificationTask.execute(new Void[0]);
            return;
        } else if ("com.google.android.clockwork.home.DISABLE_BATTERY_SAVER".equals(intent.getAction())) {
            // "confirmed" defaults to true, so a request without the extra toggles the saver at
            // once. An explicit false opens the saver settings instead.
            if (intent.getBooleanExtra("confirmed", true)) {
                // The count grows only while the saver is off, that is, when this toggle turns it
                // on. The cap holds it at 5: 4 becomes 5, and 5 stays 5.
                if (!isPowerSaveMode(context)) {
                    int intValue = ((Integer) this.confirmCount.get()).intValue();
                    this.confirmCount.set(Integer.valueOf(Math.min(intValue + 1, 5)));
                }
                // Sent whether or not the count changed.
                sendPowerSaveBroadcast(context);
                return;
            }
            openSaverSettings(context);
            return;
        } else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(intent.getAction())) {
            PowerSaveChangeTask powerSaveModeTask = new PowerSaveChangeTask(this, getBatteryState());
            powerSaveModeTask.execute(new Void[0]);
            return;
        } else {
            return;
        }
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return this.intentFilter;
    }

    /**
     * "enable" carries the inverse of the power-save mode read at send time.
     */
    public static void sendPowerSaveBroadcast(Context context) {
        Intent intent = new Intent("com.google.android.wearable.home.action.ENABLE_POWER_SAVE_MODE");
        intent.putExtra("enable", !isPowerSaveMode(context));
        context.sendBroadcast(intent);
    }

    public static CharSequence styleText(CharSequence text, int color, float size) {
        SpannableString spannableString = new SpannableString(text);
        // A size of 0 or below leaves the size unchanged, and a color of 0 leaves the color
        // unchanged. Each span covers the whole text.
        if (size > 0.0f) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) size), 0, text.length(), 0);
        }
        if (color != 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        }
        return spannableString;
    }

    private final BatteryState getBatteryState() {
        // Builds a new BatteryState from the application context on every call.
        return this.stateSource.create(this.appContext);
    }

    public static boolean isPowerSaveMode(Context context) {
        return ((PowerManager) context.getSystemService("power")).isPowerSaveMode();
    }

    public final void updateBatteryState(BatteryState batteryState) {
        synchronized (this.lock) {
            // Copies the fields so the decision below reads one consistent snapshot.
            boolean powerSaveEnabled = this.powerSaveEnabled;
            boolean powerSaveMode = isPowerSaveMode(this.appContext);
            int level = this.batteryLevel;
            boolean lowBatteryNotified = this.lowBatteryNotified;
            boolean saverPending = this.saverPending;
            // 1 posts the saver callback, 2 posts the clear callback if a notification is shown, 3 does nothing.
            int action = (!powerSaveMode || level > this.lowPowerTriggerLevel) ? level > ((Integer) GKeys.BATTERY_NOTIFICATION_HIGH_THRESHOLD.get()).intValue() ? 2 : !powerSaveEnabled ? (level > ((Integer) GKeys.BATTERY_NOTIFICATION_LOW_THRESHOLD.get()).intValue() || lowBatteryNotified) ? (level <= ((Integer) GKeys.BATTERY_NOTIFICATION_HIGH_THRESHOLD.get()).intValue() && !saverPending) ? 1 : 3 : 1 : 2 : 1;
            switch (action) {
                case 1:
                    // Actions 1 and 2 both clear the pending and notified flags before posting.
                    this.saverPending = false;
                    this.lowBatteryNotified = false;
                    batteryState.post(new SaverEnabledCallback(this));
                    return;
                case 2:
                    this.saverPending = false;
                    this.lowBatteryNotified = false;
                    // The clear callback is posted only while a notification is marked as shown.
                    if (this.showNotification) {
                        batteryState.post(new NotificationClearCallback(this));
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public static void openSaverSettings(Context context) {
        Intent settingsIntent;
        // On a watch with traditional watch mode running API P or newer, this opens the watch-mode
        // screen. Elsewhere it opens the confirmation activity.
        settingsIntent =
                context.getPackageManager().hasSystemFeature("com.google.clockwork.hardware.traditional_watch_mode")
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? new Intent("com.google.android.clockwork.settings.ENTER_TWM")
                        : new Intent(context, BatteryChangeBroadcastReceiver$ToggleBatterySaverConfirmationActivity.class);
        // The receiver's context is no activity: the new task flag lets it start one.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    /**
     * Static access to the private flag. It sets saverPending and always returns true.
     */
    public static boolean markSaverPending(BatteryChangeBroadcastReceiver receiver) {
        receiver.saverPending = true;
        return true;
    }
}
