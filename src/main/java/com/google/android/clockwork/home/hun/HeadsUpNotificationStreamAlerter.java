/*
 * Decides, for each stream alert, whether it appears as a heads-up notification. alert() first
 * asks the vibrator to act, then reads setup, interruptiveness, idle, keyguard and immersive
 * state. It combines these with the inAmbient and homeInteractive flags and, on a yes, hands the
 * item to the overlay starter. Whatever it decides, it unpins the alert's revision and reports the
 * alert as handled. Only onEnterAmbient sets inAmbient here; nothing in this class clears it, and
 * both flags are public fields.
 */
package com.google.android.clockwork.home.hun;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.home.alerting.StreamVibrator;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.stream.AlertingSource;
import com.google.android.clockwork.stream.StreamAlerter;
import com.google.android.clockwork.system.app.ActivityManagerHelper;

public final class HeadsUpNotificationStreamAlerter implements StreamAlerter {
    private final Context context;
    public final HeadsUpNotificationStarter overlayStarter;
    private final PowerManager powerManager;
    private final StreamVibrator vibrator;
    private final KeyguardManager keyguardManager;
    private final HeadsUpNotificationStreamAlerter$ImmersivenessChecker immersivenessChecker;

    /**
     * Read only in alert(); when true, a heads-up may appear even over an immersive top activity.
     */
    public boolean homeInteractive;
    /**
     * While true, alerts are shown only if the compact stream feature flag is on.
     */
    public boolean inAmbient;

    public HeadsUpNotificationStreamAlerter(
        final Context context,
        final HeadsUpNotificationStarter overlayStarter,
        final StreamVibrator vibrator) {
        // Gets the power and keyguard services from the given context and uses
        // ActivityManagerHelper for the immersive check.
        this(
            context,
            overlayStarter,
            vibrator,
            (PowerManager) context.getSystemService(Context.POWER_SERVICE),
            context.getSystemService(KeyguardManager.class),
            ActivityManagerHelper::isTopActivityImmersive);
    }

    private HeadsUpNotificationStreamAlerter(
        final Context context,
        final HeadsUpNotificationStarter overlayStarter,
        final StreamVibrator vibrator,
        final PowerManager powerManager,
        final KeyguardManager keyguardManager,
        final HeadsUpNotificationStreamAlerter$ImmersivenessChecker immersivenessChecker) {
        // Keeps the application context rather than the caller's context, so the alerter does not
        // hold onto a shorter-lived component.
        this.context = context.getApplicationContext();
        this.overlayStarter = overlayStarter;
        this.powerManager = powerManager;
        this.vibrator = vibrator;
        this.keyguardManager = keyguardManager;
        this.immersivenessChecker = immersivenessChecker;
    }

    @Override
    public final boolean alert(final StreamAlertData streamAlertData, final AlertingSource alertingSource) {
        // Vibration is requested before the show decision and apart from it, so the call happens
        // even when no heads-up is shown.
        vibrator.maybeVibrate(streamAlertData);

        boolean result = false;

        // A missing setting defaults to 0, so a device that never recorded the setting counts as
        // not set up and shows nothing.
        final boolean setupWizardHasRun =
            1 == Settings.System.getInt(context.getContentResolver(), "setup_wizard_has_run", 0);
        final boolean interruptive =
            PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(streamAlertData.alertingItem);
        // All of these inputs are read up front, even when an earlier one already rules the alert
        // out, so the debug log can report every value.
        final boolean deviceIdleMode = powerManager.isDeviceIdleMode();
        final boolean keyguardLocked = keyguardManager.isKeyguardLocked();
        final boolean topActivityImmersive = immersivenessChecker.isTopActivityImmersive();

        // Shows only if setup has run, the item is interruptive, the device is not idle and the
        // keyguard is unlocked; then not ambient or compact stream on; then not immersive or home
        // interactive. Example: every gate passes but the top activity is immersive and
        // homeInteractive is false, so result stays false.
        if (setupWizardHasRun && interruptive && !deviceIdleMode && !keyguardLocked) {
            if (!this.inAmbient || FeatureFlags.INSTANCE.get(this.context).isCompactStreamEnabled()) {
                if (!topActivityImmersive) {
                    result = true;
                } else if (this.homeInteractive) {
                    result = true;
                }
            }
        }

        // The log strings are built only when debug logging is enabled for this tag; the result
        // does not depend on it.
        final boolean loggable = Log.isLoggable("NotifOverlayListener", Log.DEBUG);
        if (loggable) {
            String tag = "NotifOverlayListener";
            Log.d(
                tag,
                new StringBuilder(48)
                    .append("canShowNotifications - setupWizardHasRun = ")
                    .append(setupWizardHasRun)
                    .toString());
            Log.d(
                tag,
                new StringBuilder(43).append("canShowNotifications - inDeviceIdle = ").append(deviceIdleMode).toString());
            Log.d(
                tag,
                new StringBuilder(45).append("canShowNotifications - keyguardLocked = ").append(keyguardLocked).toString());
            Log.d(
                tag,
                new StringBuilder(40).append("canShowNotifications - inAmbient = ").append(this.inAmbient).toString());
            Log.d(
                tag,
                new StringBuilder(53)
                    .append("canShowNotifications - isTopActivityImmersive = ")
                    .append(topActivityImmersive)
                    .toString());
            Log.d(
                tag,
                new StringBuilder(46).append("canShowNotifications - homeInteractive = ").append(this.homeInteractive).toString());
            Log.d(
                tag,
                new StringBuilder(51).append("canShowNotifications - canShowNotifications = ").append(result).toString());
        }

        // Only the StreamItem itself is passed on, not the rest of the alert data.
        if (result) {
            overlayStarter.showItem(streamAlertData.alertingItem.item);
        }

        // Runs on every path, shown or not, and the method returns true without regard to result.
        alertingSource.unpinItems(streamAlertData.alertingId.revision, false);
        return true;
    }

    /**
     * Sets the flag before forwarding, so alerts that arrive afterwards already see inAmbient as
     * true.
     */
    final void onEnterAmbient() {
        inAmbient = true;
        overlayStarter.onEnterAmbient();
    }
}
