/*
 * Vibrates for stream alerts at most once per 2000 ms of the clock, tracks plug state from battery
 * and power events, and forwards each allowed alert to accessibility. maybeVibrate asks the
 * pattern loader for a pattern using the current plug state and plays it through the owner's
 * blaming vibrator. It then sends the item's accessibility event when the service is enabled.
 * isPluggedIn is written by the event callbacks and read by maybeVibrate.
 */
package unnamed;

import com.google.common.base.Optional;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.system.os.VibratorHelper;
import com.google.android.clockwork.home.alerting.BlamingVibrator;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.events.DockEvent;
import com.google.android.clockwork.sysui.events.PowerConnectionEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.base.Preconditions;

public final class VibrationPlayer implements StateDumpable, BatteryListener {
    private final AccessibilityManager accessibilityManager;
    private final Shim context;
    private final ElapsedTimes clock;
    /**
     * Holds the value from whichever battery or power-connection callback fired last; dock events
     * leave it unchanged.
     */
    public boolean isPluggedIn;
    private final HomeHelper patternLoader;
    /**
     * Starts at -1, so the first call passes the gate once the clock reads above 1999.
     */
    private long lastVibrateElapsedRealtimeMs = -1;

    public VibrationPlayer(Shim shim, AccessibilityManager accessibilityManager, ElapsedTimes elapsedTimes, HomeHelper homeHelper) {
        this.context = shim;
        this.accessibilityManager = accessibilityManager;
        this.clock = elapsedTimes;
        this.patternLoader = homeHelper;
    }

    public final void maybeVibrate(StreamAlertInfo streamAlertInfo) {
        Shim shim = this.context;
        boolean allowed;
        // Allowed only when more than 2000 ms have passed. For example, last 10000 and now 11500
        // gives 1500, so the alert is dropped entirely, accessibility event included.
        if (this.clock.getUpdatedAt() - this.lastVibrateElapsedRealtimeMs > 2000) {
            allowed = true;
        } else {
            allowed = false;
        }
        LogUtil.debugFormat("StreamVibrator", "maybeVibrate. isAllowed: %b", Boolean.valueOf(allowed));
        if (allowed) {
            // Null means no pattern applies; the throttle time is then left unchanged, so the next
            // alert may still vibrate.
            VibrationPattern vibrationPattern = this.patternLoader.getVibrationPattern(streamAlertInfo, this.isPluggedIn);
            LogUtil.debugFormat("StreamVibrator", "hasVibrationPattern: %b", Boolean.valueOf(vibrationPattern != null));
            LogUtil.debugFormat("StreamVibrator", "isPluggedIn: %b", Boolean.valueOf(this.isPluggedIn));
            if (vibrationPattern != null) {
                // Recorded before vibrating, so a failed vibration still starts the 2000 ms
                // window.
                this.lastVibrateElapsedRealtimeMs = this.clock.getUpdatedAt();
                try {
                    // The owner's secondary field must hold a BlamingVibrator, since both branches
                    // cast it.
                    Object blamingVibrator = vibrationPattern.owner.secondary;
                    String packageName = vibrationPattern.packageName;
                    long[] pattern = vibrationPattern.pattern;
                    LogUtil.debugFormat("BlamingVibrator", "vibrating pattern for package: %s", packageName);
                    // Before Android R, a named package has its uid looked up so the vibration can
                    // be attributed to it; on R and later, or with no package, the plain vibrate
                    // call is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !TextUtils.isEmpty(packageName)) {
                        AudioAttributes attributes = BlamingVibrator.createAudioAttributes();
                        Preconditions.checkNotNull(packageName);
                        Optional uid;
                        try {
                            uid = Optional.of(((PackageManager) ((BlamingVibrator) blamingVibrator).packageManager).getApplicationInfo(packageName, 0).uid);
                        } catch (PackageManager.NameNotFoundException e) {
                            LogUtil.debugLoggableFormat("BlamingVibrator", "Couldn't find package %s", packageName);
                            // An unknown package falls back to the unattributed vibrate call below
                            // instead of failing.
                            uid = Optional.absent();
                        }
                        if (uid.isPresent()) {
                            // Attributes the vibration to the notifying app's uid.
                            Object vibrator = ((BlamingVibrator) blamingVibrator).vibrator;
                            int uidValue = (Integer) uid.get();
                            VibratorHelper.vibrate((Vibrator) vibrator, uidValue, packageName, pattern, -1, attributes);
                        } else {
                            ((BlamingVibrator) blamingVibrator).vibrate(pattern, attributes);
                        }
                    } else {
                        AudioAttributes attributes = BlamingVibrator.createAudioAttributes();
                        ((BlamingVibrator) blamingVibrator).vibrate(pattern, attributes);
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from the vibrator is logged with the item
                    // revision and swallowed, so the accessibility step below still runs.
                    LogUtil.warn("StreamPatternLoader", "Failed to vibrate for " + vibrationPattern.revision + ": " + e.getMessage());
                }
            }
            // Runs for every allowed alert, whether or not a pattern was found or played.
            StreamItem item = streamAlertInfo.item;
            LogUtil.debugFormat("StreamVibrator", "maybeSendAccessibilityEvent packageName: %s", item.getData().getOriginalPackageName());
            if (this.accessibilityManager.isEnabled()) {
                LogUtil.debug("StreamVibrator", "sending AccessibilityEvent");
                // The event is built from the item's data, using the context that the Shim wraps.
                this.accessibilityManager.sendAccessibilityEvent(item.getData().getAccessibilityEvent((Context) shim.delegate));
                return;
            }
            LogUtil.debug("StreamVibrator", "AccessibilityManager is not enabled");
        }
    }

    @Override
    public final void onBatteryChargeStateChanged(BatteryChargeStateEvent batteryChargeStateEvent) {
        this.isPluggedIn = batteryChargeStateEvent.plugged;
    }

    @Override
    public final void onDockChanged(DockEvent dockEvent) {
    }

    @Override
    public final void onPowerConnectionChanged(PowerConnectionEvent powerConnectionEvent) {
        this.isPluggedIn = powerConnectionEvent.isConnected;
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        indentingPrinter.println("StreamVibrator");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mLastVibrateElapsedRealtimeTimeMs", this.lastVibrateElapsedRealtimeMs);
        indentingPrinter.decreaseIndent();
        indentingPrinter.newline();
    }
}
