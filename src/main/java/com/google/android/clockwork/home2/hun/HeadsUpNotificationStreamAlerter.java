/*
 * Decides on each stream alert whether to show a heads-up overlay, and schedules it. alert first
 * hands the alert to the StreamVibrator. It shows the overlay only when setup has finished, the
 * device is not in idle mode and the top activity is not immersive. When allowed, any pending show
 * message on the starter's handler is removed and a new one carrying the alerting item is posted
 * after START_DELAY_MILLIS, so alerts arriving close together collapse into one overlay.
 */
package com.google.android.clockwork.home2.hun;

import android.content.Context;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home2.alerting.StreamVibrator;
import com.google.android.clockwork.stream.StreamAlerter;
import com.google.android.clockwork.system.app.ActivityManagerHelper;

/**
 * Listens for notifications and displays a HeadsUp overlay.
 */
public final class HeadsUpNotificationStreamAlerter implements StreamAlerter {
    private static final String TAG = "NotifOverlayListener";
    /**
     * Alerts closer together than this replace one another: alerts at 0 ms and 150 ms give a
     * single overlay at 350 ms, showing the second item.
     */
    private static final long START_DELAY_MILLIS = 200L;

    private final Context mContext;
    private final PowerManager mPowerManager;
    private final HeadsUpNotificationStarter mOverlayStarter;
    private final StreamVibrator mVibrator;
    /**
     * Supplied as a functional interface; the public constructor binds it to
     * ActivityManagerHelper::isTopActivityImmersive.
     */
    private final ImmersivenessChecker mImmersivenessChecker;

    public HeadsUpNotificationStreamAlerter(
            Context context,
            HeadsUpNotificationStarter starter,
            StreamVibrator vibrator) {
        this(
                context,
                starter,
                vibrator,
                (PowerManager) context.getSystemService(Context.POWER_SERVICE),
                ActivityManagerHelper::isTopActivityImmersive);
    }

    private HeadsUpNotificationStreamAlerter(
            Context context,
            HeadsUpNotificationStarter notificationStarter,
            StreamVibrator vibrator,
            PowerManager powerManager,
            ImmersivenessChecker immersivenessChecker) {

        // Keeps the application context rather than the one passed in, so the alerter does not
        // hold onto a shorter-lived context.
        mContext = context.getApplicationContext();
        mOverlayStarter = notificationStarter;
        mPowerManager = powerManager;
        mVibrator = vibrator;
        mImmersivenessChecker = immersivenessChecker;
    }

    @Override
    public boolean alert(StreamAlertData alert) {
        // Vibration is decided before and apart from the overlay checks, so an alert can vibrate
        // even when no overlay is shown.
        mVibrator.maybeVibrate(alert);
        // A missing setting reads as 0, so the overlay stays off until setup_wizard_has_run is
        // exactly 1.
        boolean setupWizardHasRun =
                Settings.System.getInt(
                        mContext.getContentResolver(),
                        "setup_wizard_has_run", 0) == 1;
        boolean inDeviceIdle = mPowerManager.isDeviceIdleMode();
        boolean isTopActivityImmersive = mImmersivenessChecker.isTopActivityImmersive();
        boolean canShowNotifications = setupWizardHasRun && !inDeviceIdle && !isTopActivityImmersive;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "canShowNotifications - setupWizardHasRun = " + setupWizardHasRun);
            Log.d(TAG, "canShowNotifications - inDeviceIdle = " + inDeviceIdle);
            Log.d(
                    TAG,
                    "canShowNotifications - isTopActivityImmersive = "
                            + isTopActivityImmersive);
            Log.d(
                    TAG,
                    "canShowNotifications - canShowNotifications = "
                            + canShowNotifications);
        }
        if (canShowNotifications) {
            // Only the latest alerting item is shown, after a short delay.
            StreamItem alertingItem = alert.alertingItem;
            mOverlayStarter.mHandler.removeMessages(HeadsUpNotificationStarter.SHOW_ITEM_MSG);
            mOverlayStarter.mHandler.sendMessageDelayed(
                    Message.obtain(
                            mOverlayStarter.mHandler,
                            HeadsUpNotificationStarter.SHOW_ITEM_MSG,
                            alertingItem),
                    START_DELAY_MILLIS);
        }
        // Returns true whether or not an overlay was scheduled.
        return true;
    }

    /**
     * Reports whether the top activity is immersive; a true result suppresses the overlay.
     */
    interface ImmersivenessChecker {
        boolean isTopActivityImmersive();
    }
}
