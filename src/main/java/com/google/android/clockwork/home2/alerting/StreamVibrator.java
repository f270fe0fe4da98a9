/*
 * Turns stream alerts into vibrations and accessibility events. The singleton is built after
 * feature flags load; it reads the device default pattern once and subscribes to
 * BatteryStateManager to track whether the device is plugged in. maybeVibrate drops alerts within
 * a second of the last vibration and sends the item's accessibility event when accessibility is
 * on. It then vibrates only if the alert carries a pattern and the device is unplugged,
 * attributing the vibration to the posting package's uid when that package resolves.
 */
package com.google.android.clockwork.home2.alerting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.libraries.clock.Clock;
import com.google.android.libraries.clock.impl.SystemClockImpl;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.system.os.VibratorHelper;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/** Singleton class that listens to stream cards and vibrates device accordingly. */
public final class StreamVibrator implements Dumpable, BatteryStateManager.Listener {
    private static final String TAG = "StreamVibrator";

    /**
     * getInstance reads from this supplier and casts the result; the creator below builds the
     * object through createInstance.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    new LazyContextSupplier$InstanceCreator() {
                        @Override
                        public Object createNewInstance(Context context) {
                            // Make sure the feature flags are loaded before creating the instance.
                            FeatureFlags.INSTANCE.get(context);
                            return createInstance(context);
                        }
                    },
                    TAG);

    /**
     * Alerts are dropped while now minus the last vibration time is at most this: with the last
     * vibration at 5000 ms, a call at 6000 ms is dropped and a call at 6001 ms proceeds.
     */
    private static final long MIN_VIBRATE_INTERVAL_ACCEPTANCE_MS = 1000;

    public final BlamingVibrator mVibrator;
    public final AccessibilityManager mAccessibilityManager;
    public final AccessibilityEventFactory mAccessibilityEventFactory;
    public final Clock mClock;

    /**
     * Parsed once at creation from settings, and used in place of any alert pattern equal to
     * StreamItem.DEFAULT_VIBRATION_PATTERN.
     */
    public final long[] mDefaultVibrationPattern;

    /**
     * Set only by onBatteryStateChange and false until the first event arrives; while it is true,
     * alerts still send accessibility events but never vibrate.
     */
    public boolean mIsPluggedIn;
    /**
     * Updated only when a vibration is attempted, so dropped, pattern-less or plugged-in alerts do
     * not extend the throttle window; starting at -1 lets the first call pass once elapsedRealtime
     * is at least 1000 ms.
     */
    public long mLastVibrateElapsedRealtimeTimeMs = -1;

    /** Wraps {@link StreamItem#getAccessibilityEvent}. */
    public interface AccessibilityEventFactory {
        AccessibilityEvent getAccessibilityEvent(StreamItem streamItem);
    }

    /** Wraps {@link StreamItem#getAccessibilityEvent}. */
    static final class DefaultAccessibilityEventFactory
            implements AccessibilityEventFactory {
        public final Context mContext;

        DefaultAccessibilityEventFactory(Context context) {
            mContext = context;
        }

        @Override
        public AccessibilityEvent getAccessibilityEvent(StreamItem streamItem) {
            return streamItem.getAccessibilityEvent(mContext);
        }
    }

    /**
     * Private, so instances come from createInstance, which wires in the real services; every
     * collaborator is passed in rather than looked up here.
     */
    private StreamVibrator(AccessibilityEventFactory accessibilityEventFactory,
            BlamingVibrator vibrator, AccessibilityManager accessibilityManager,
            Clock clock, long[] defaultVibrationPattern) {
        mAccessibilityEventFactory = accessibilityEventFactory;
        mVibrator = vibrator;
        mAccessibilityManager = accessibilityManager;
        mClock = clock;
        mDefaultVibrationPattern = defaultVibrationPattern;
    }

    /**
     * Builds the object with system services and SystemClockImpl, then registers it with the
     * BatteryStateManager singleton before returning, so plugged-in tracking starts at creation.
     */
    static StreamVibrator createInstance(Context context) {
        Vibrator vibrator= (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        StreamVibrator streamVibrator = new StreamVibrator(
                new DefaultAccessibilityEventFactory(context),
                new BlamingVibrator(vibrator, context.getPackageManager()),
                (AccessibilityManager) context.getSystemService(
                        Context.ACCESSIBILITY_SERVICE),
                new SystemClockImpl(),
                getDefaultVibrationPattern(context));

        BatteryStateManager batteryStateManager =
                (BatteryStateManager) BatteryStateManager.INSTANCE.get(context);
        batteryStateManager.addListener(streamVibrator);

        return streamVibrator;
    }

    public static StreamVibrator getInstance(Context context) {
        return (StreamVibrator) INSTANCE.get(context);
    }

    @Override
    public void onBatteryStateChange(BatteryChargeStateEvent batteryChargeStateEvent) {
        // Only the plugged flag is kept from the event.
        mIsPluggedIn = batteryChargeStateEvent.mPlugged;
    }

    public void maybeVibrate(StreamAlertData streamAlertData) {
        boolean loggable = Log.isLoggable(TAG, Log.DEBUG);
        if (loggable) {
            Log.d(TAG, "maybeVibrate");
        }

        // The throttle check comes first, so a dropped alert sends no accessibility event either.
        long currentTime = mClock.elapsedRealtime();
        if (currentTime - mLastVibrateElapsedRealtimeTimeMs <=
                MIN_VIBRATE_INTERVAL_ACCEPTANCE_MS) {
            // Too fast, cancel vibrate.
            return;
        }

        long[] vibrationPattern = streamAlertData.vibrationPattern;
        // Presence is judged before substitution; a null pattern skips vibration below but still
        // allows the accessibility event.
        boolean hasVibrationPattern = (vibrationPattern != null);
        // An alert that asks for the item default gets the device pattern read from settings.
        if (Arrays.equals(vibrationPattern, StreamItem.DEFAULT_VIBRATION_PATTERN)) {
            vibrationPattern = mDefaultVibrationPattern;
        }

        if (loggable) {
            Log.d(TAG, "hasVibrationPattern:" + hasVibrationPattern);
            Log.d(TAG, "mIsPluggedIn:" + mIsPluggedIn);
        }

        StreamItem streamItem = streamAlertData.alertingItem;
        if (loggable) {
            String value = String.valueOf(streamItem.getOriginalPackageName());
            Log.d(TAG, value.length() != 0
                    ? "sendAccessibilityEvent packageName:".concat(value)
                    : new String("sendAccessibilityEvent packageName:"));
        }

        // The event is sent whenever accessibility is enabled, whatever the outcome of the pattern
        // and plugged-in checks that gate vibration.
        if (!mAccessibilityManager.isEnabled()) {
            if (loggable) {
                Log.d(TAG, "AccessibilityManager is not enabled");
            }
        } else {
            if (loggable) {
                Log.d(TAG, "sending AccessibilityEvent");
            }
            AccessibilityEvent event = mAccessibilityEventFactory.getAccessibilityEvent(
                    streamItem);
            mAccessibilityManager.sendAccessibilityEvent(event);
        }

        if (hasVibrationPattern && !mIsPluggedIn) {
            // Recorded before the package lookup, so the window starts even when the lookup fails
            // and the fallback vibrates.
            mLastVibrateElapsedRealtimeTimeMs = mClock.elapsedRealtime();

            String packageName = streamAlertData.alertingItem.getOriginalPackageName();

            if (packageName != null) {
                // Blame the vibration on the package that posted the item.
                Preconditions.checkNotNull(packageName);
                int uid;
                try {
                    // Flags 0 asks for no extra application info; only the uid is needed to
                    // attribute the vibration.
                    uid = mVibrator.mPackageManager.getApplicationInfo(packageName, 0).uid;
                } catch (PackageManager.NameNotFoundException e) {
                    if (Log.isLoggable("BlamingVibrator", Log.DEBUG)) {
                        String value = String.valueOf(packageName);
                        Log.d("BlamingVibrator", value.length() != 0
                                ? "Couldn't find package ".concat(value)
                                : new String("Couldn't find package "));
                    }
                    // An unknown package falls back to a plain vibrate and returns, which skips
                    // the uid-attributed call.
                    mVibrator.vibrateBlamingCurrentPackage(vibrationPattern);
                    return;
                }
                // Passes the resolved uid and package name along with repeat index -1 and a null
                // final argument.
                VibratorHelper.vibrate(mVibrator.mVibrator, uid, packageName, vibrationPattern,
                        -1, null);
            } else {
                // Items with no original package name also use the plain vibrate.
                mVibrator.vibrateBlamingCurrentPackage(vibrationPattern);
            }
        }
    }

    /**
     * Reads the default_vibration setting, passing "0, 150" as its default; if the stored value
     * fails to parse, the error is logged and that default is parsed instead, giving [0, 150].
     */
    private static long[] getDefaultVibrationPattern(Context context) {
        // This is the default for when we can't load the default pattern.
        // Wait 0 second, then vibrate 150 ms
        String defaultVibrationPattern = "0, 150";

        String vibePat = SettingsContract.getStringValueForKey(
                context.getContentResolver(),
                SettingsContract.DEFAULT_VIBRATION_URI,
                "default_vibration",
                defaultVibrationPattern);

        long[] pattern;
        try {
            pattern = parseVibrationPattern(vibePat);
        } catch (NumberFormatException nfe) {
            String value = String.valueOf(vibePat);
            Log.e(TAG, value.length() != 0
                    ? "Found invalid vibration pattern in overlay:".concat(value)
                    : new String("Found invalid vibration pattern in overlay:"));
            pattern = parseVibrationPattern(defaultVibrationPattern);
        }
        return pattern;
    }

    private static long[] parseVibrationPattern(String vibrationPattern) {
        // Splits on a comma plus any whitespace after it, so "0, 150,100" gives [0, 150, 100];
        // leading spaces or an empty string make parseLong throw NumberFormatException, and split
        // drops a trailing comma.
        String[] once = vibrationPattern.split(",\\s*");
        long[] pattern = new long[once.length];
        for (int i = 0; i < once.length; i++) {
            pattern[i] = Long.parseLong(once[i]);
        }
        return pattern;
    }

    /**
     * Dumps only the last vibration timestamp, which shows when the throttle window last started.
     */
    @Override
    public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean includeRawData) {
        indentingPrintWriter.println(TAG);
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mLastVibrateElapsedRealtimeTimeMs",
                mLastVibrateElapsedRealtimeTimeMs);
        indentingPrintWriter.decreaseIndent();
    }
}
