/*
 * Decides whether and how to vibrate for a notification alert, and sends the item's accessibility
 * event. maybeVibrate returns early within a second of the last vibration. It picks a pattern from
 * the VIP classifier, the item or the user's default setting, and skips vibrating while the device
 * is plugged in. It also attributes the vibration to the posting app's uid when that package can
 * be found. Plugged-in state arrives through battery listener callbacks. The default pattern is
 * kept current by a settings subscription set up when the shared instance is created.
 */
package com.google.android.clockwork.home.alerting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.battery.BatteryStateManager$Listener;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;
import com.google.android.clockwork.home.stream.vip.DefaultVipClassifier;
import com.google.android.clockwork.home.stream.vip.VipClassificationResult;
import com.google.android.clockwork.home.stream.vip.VipClassifier;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.system.os.VibratorHelper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.base.Preconditions;

/**
 * Handles vibrations for the notification stream.
 */
public final class StreamVibrator implements Dumpable, BatteryStateManager$Listener {
    /**
     * Builds the shared instance: wires the system vibrator, accessibility manager, VIP classifier
     * and clock, reads the initial default pattern, registers as a battery listener and subscribes
     * to changes of the default-vibration setting.
     */
    private static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> {
        Vibrator systemVibrator = (Vibrator) context.getSystemService("vibrator");
        StreamVibrator$AccessibilityEventFactory accessibilityEventFactory =
                new StreamVibrator$AccessibilityEventFactory(context);
        BlamingVibrator vibrator = new BlamingVibrator(systemVibrator,
                context.getPackageManager());
        AccessibilityManager accessibilityManager = (AccessibilityManager) context
                .getSystemService("accessibility");
        VipClassifier vipClassifier =
                (VipClassifier) DefaultVipClassifier.INSTANCE.get(context);
        MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
        SettingsContentResolver resolver = new SettingsContentResolver(context.getContentResolver());
        StreamVibrator streamVibrator =
                new StreamVibrator(accessibilityEventFactory, vibrator, accessibilityManager,
                        vipClassifier, clock, getDefaultVibrationPattern(resolver));
        ((BatteryStateManager) BatteryStateManager.INSTANCE.get(context))
                .addListener(streamVibrator);
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper whenever the setting changes; it re-parses the pattern and swaps
        // it into the atomic reference that maybeVibrate reads.
        resolver.subscribe(SettingsContract.DEFAULT_VIBRATION_URI, () -> {
            long[] pattern = getDefaultVibrationPattern(resolver);
            streamVibrator.defaultVibrationPattern.set(pattern);
            if (Log.isLoggable("StreamVibrator", Log.INFO)) {
                Log.i("StreamVibrator", new StringBuilder(String.valueOf(Arrays.toString(pattern)).length()
                        + 37).append("Default vibration pattern changed to ").append(
                        Arrays.toString(pattern)).toString());
            }
        }, new MinimalHandler(handler));
        return streamVibrator;
    }, "StreamVibrator");
    /**
     * Starting at -1 lets the first alert vibrate once elapsed realtime is at least 1000 ms, since
     * now - (-1) must exceed 1000.
     */
    private long lastVibrateElapsedRealtimeTimeMs = -1;
    /**
     * Overwritten by whichever battery or power-connection event arrives last; while true, no
     * vibration is played.
     */
    private boolean isPluggedIn;
    /**
     * Holds a long[] (raw type); written by the settings callback and read by maybeVibrate, so it
     * is kept in an AtomicReference.
     */
    public final AtomicReference defaultVibrationPattern = new AtomicReference();
    private final StreamVibrator$AccessibilityEventFactory accessibilityEventFactory;
    private final BlamingVibrator vibrator;
    private final AccessibilityManager accessibilityManager;
    private final VipClassifier vipClassifier;
    private final MonotoneClock clock;

    private StreamVibrator(StreamVibrator$AccessibilityEventFactory accessibilityEventFactory,
                          BlamingVibrator vibrator, AccessibilityManager accessibilityManager,
                          VipClassifier vipClassifier, MonotoneClock clock,
                          long[] defaultVibrationPattern) {
        this.accessibilityEventFactory = accessibilityEventFactory;
        this.vibrator = vibrator;
        this.accessibilityManager = accessibilityManager;
        this.vipClassifier = vipClassifier;
        this.clock = clock;
        this.defaultVibrationPattern.set(defaultVibrationPattern);
    }

    public static StreamVibrator getInstance(Context context) {
        return (StreamVibrator) INSTANCE.get(context);
    }

    /**
     * Updates the plugged state; no vibration happens while plugged in.
     */
    @Override
    public void onBatteryStateChange(BatteryChargeStateEvent event) {
        // Both this and onPowerConnectionEvent set the same flag, so the most recent event of
        // either kind decides the state.
        isPluggedIn = event.plugged;
    }

    @Override
    public void onPowerConnectionEvent(PowerConnectionEvent event) {
        isPluggedIn = event.connected;
    }

    @Override
    public void onDockEvent(DockEvent event) {
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean all) {
        pw.println("StreamVibrator");
        pw.increaseIndent();
        pw.printPair("mLastVibrateElapsedRealtimeTimeMs", lastVibrateElapsedRealtimeTimeMs);
        pw.decreaseIndent();
    }

    public void maybeVibrate(StreamAlertData streamAlertData) {
        long[] vibrationPattern;
        StreamItem streamItem;
        // Example: with the last vibration at 5000 ms, a call at 5800 gives 800 and returns early,
        // while a call at 6001 gives 1001 and proceeds. Only real vibrations move the timestamp.
        boolean isAllowed = clock.getElapsedRealtimeMs() - lastVibrateElapsedRealtimeTimeMs > 1000;
        Log.d("StreamVibrator", new StringBuilder(30).append(
                "maybeVibrate. isAllowed: ").append(isAllowed).toString());
        if (!isAllowed) {
            return;
        }
        vibrationPattern = streamAlertData.vibrationPattern;
        streamItem = streamAlertData.alertingItem.item;
        VipClassificationResult classify = vipClassifier.classify(streamItem.data);
        // A VIP item always uses the classifier's pattern. Otherwise an item carrying the platform
        // default pattern gets the user's configured default, and any other pattern is kept as is.
        if (classify.isVip) {
            vibrationPattern = classify.pattern;
        } else if (Arrays.equals(vibrationPattern, StreamItemData.DEFAULT_VIBRATION_PATTERN)) {
            vibrationPattern = (long[]) defaultVibrationPattern.get();
        }
        // A null pattern, from the item, the classifier or an unset default, means the alert is
        // silent but may still send an accessibility event.
        boolean hasVibrationPattern = vibrationPattern != null;
        Log.d("StreamVibrator", new StringBuilder(25).append(
                "hasVibrationPattern:").append(hasVibrationPattern).toString());
        String valueOf = String.valueOf(Arrays.toString(vibrationPattern));
        Log.d("StreamVibrator", valueOf.length() == 0 ? new String("vibratePattern:")
                : "vibratePattern:".concat(valueOf));
        boolean z = this.isPluggedIn;
        Log.d("StreamVibrator", new StringBuilder(17).append("isPluggedIn:").append(z).toString());
        boolean isVip = (classify == null || !classify.isVip) ? false : true;
        Log.d("StreamVibrator", new StringBuilder(11).append("isVip:").append(isVip).toString());
        if (Log.isLoggable("StreamVibrator", Log.DEBUG)) {
            String valueOf2 = String.valueOf(streamItem.data.getOriginalPackageName());
            Log.d("StreamVibrator", valueOf2.length() == 0 ? new String("sendAccessibilityEvent "
                    + "packageName:") : "sendAccessibilityEvent packageName:".concat(valueOf2));
        }
        // The accessibility event is sent whenever accessibility is enabled, even if the device is
        // plugged in or no pattern exists, but only after the one-second check passes.
        if (!accessibilityManager.isEnabled()) {
            if (Log.isLoggable("StreamVibrator", Log.DEBUG)) {
                Log.d("StreamVibrator", "AccessibilityManager is not enabled");
            }
        } else {
            if (Log.isLoggable("StreamVibrator", Log.DEBUG)) {
                Log.d("StreamVibrator", "sending AccessibilityEvent");
            }
            accessibilityManager.sendAccessibilityEvent(streamItem.data
                    .getAccessibilityEvent(accessibilityEventFactory.context));
        }
        if (hasVibrationPattern) {
            boolean z2 = this.isPluggedIn;
            try {
                // When plugged in, nothing is vibrated and the throttle timestamp is left
                // unchanged.
                if (!z2) {
                    // Recorded before vibrating, so the one-second window starts even if the
                    // vibrate call then throws.
                    lastVibrateElapsedRealtimeTimeMs = clock.getElapsedRealtimeMs();
                    String originalPackageName = streamItem.data.getOriginalPackageName();
                    // With no original package, the vibration is attributed to this app.
                    if (originalPackageName == null) {
                        vibrator.vibrateBlamingCurrentPackage(vibrationPattern);
                    } else {
                        BlamingVibrator vibrator = this.vibrator;
                        Preconditions.checkNotNull(originalPackageName);
                        try {
                            // Attributes the vibration to the posting app by looking up its uid;
                            // plays once (repeat -1) with no audio attributes.
                            VibratorHelper.vibrate(vibrator.vibrator,
                                    vibrator.packageManager.getApplicationInfo(
                                            originalPackageName, 0).uid,
                                    originalPackageName, vibrationPattern, -1, null);
                        } catch (PackageManager.NameNotFoundException e) {
                            if (Log.isLoggable("BlamingVibrator", Log.DEBUG)) {
                                String valueOf3 = String.valueOf(originalPackageName);
                                Log.d("BlamingVibrator", valueOf3.length() != 0
                                        ? "Couldn't find package ".concat(valueOf3) : new String(
                                        "Couldn't find package "));
                            }
                            // If the package is not installed, vibration still happens but is
                            // attributed to this app.
                            vibrator.vibrateBlamingCurrentPackage(vibrationPattern);
                        }
                    }
                }
            } catch (IllegalArgumentException e3) {
                // An IllegalArgumentException from either vibrate path is logged with the item id
                // instead of reaching the caller.
                String streamItemId = String.valueOf(streamAlertData.alertingItem.item.id);
                Log.e("StreamVibrator", new StringBuilder(streamItemId.length() + 22).append(
                        "Failed to vibrate for ").append(streamItemId).toString(), e3);
            }
        }
    }

    /**
     * Reads the "default_vibration" value, falling back to "0, 150" when it is absent. If the
     * stored text fails to parse, the error is logged and "0, 150" is parsed instead, so this
     * returns {0, 150} rather than throwing.
     */
    static long[] getDefaultVibrationPattern(SettingsContentResolver settingsContentResolver) {
        String key = settingsContentResolver.getStringValueForKey(SettingsContract
                        .DEFAULT_VIBRATION_URI,
                "default_vibration", "0, 150");
        try {
            return parseVibrationPattern(key);
        } catch (NumberFormatException e) {
            String valueOf = String.valueOf(key);
            Log.e("StreamVibrator", valueOf.length() == 0 ? new String("Found invalid vibration "
                    + "pattern in overlay:") : "Found invalid vibration pattern in overlay:"
                    .concat(valueOf));
            return parseVibrationPattern("0, 150");
        }
    }

    private static long[] parseVibrationPattern(String str) {
        // Splits on a comma followed by optional whitespace. "0, 150" gives ["0", "150"] and then
        // {0, 150}. A space before a number, as in " 0", reaches parseLong unchanged and throws
        // NumberFormatException.
        String[] split = str.split(",\\s*");
        long[] pattern = new long[split.length];
        for (int i = 0; i < split.length; i++) {
            // A non-numeric entry throws NumberFormatException, which getDefaultVibrationPattern
            // catches for stored values.
            pattern[i] = Long.parseLong(split[i]);
        }
        return pattern;
    }
}
