/*
 * Turns raw on/off-body broadcasts from an ArOffBodySource into calls on a single OffBodyCallback,
 * routing them through an ArOffBodyFalsePositiveDetector that can hold back off-body reports.
 * Registration stores the caller's callback, resets the detector and gives it the adapter that
 * forwards to that callback, then registers the source with a listener holding the detector;
 * unregistration undoes these steps. The detector's callback field is shared state: it must be
 * null before registration and is set before the source starts delivering broadcasts, which do
 * nothing while it is null.
 */
package com.google.android.clockwork.home.offbody;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

/**
 * Activity recognition powered off-body detection.
 *
 * This OffBodyDetector wraps an {@link ArOffBodySource} to provide accurate off-body detection.
 * It does inference logic on the Ar off-body sources to filter out reports of off-body that occur
 * when the watch is still being worn.
 */
public final class ArOffBodyDetector implements OffBodyDetector {
    /**
     * Read by the adapter on every state change; null while unregistered, so later events are
     * dropped.
     */
    public OffBodyDetector$OffBodyCallback offBodyCallback;

    private final ArOffBodySource arOffBodySource;
    private final ArOffBodyFalsePositiveDetector$IOffBodyCallback detectorCallback =
            new ArOffBodyFalsePositiveDetector$IOffBodyCallback(this);

    private final ArOffBodyFalsePositiveDetector falsePositiveDetector;

    /**
     * The threshold supplier is read on each detector reset, so a new GKeys value takes effect on
     * the next registration.
     */
    public ArOffBodyDetector(Context context, ArOffBodySource source) {
        this(
                source,
                new ArOffBodyFalsePositiveDetector(
                        context,
                        (MonotoneClock) DefaultClock.INSTANCE.get(context),
                        GKeys.ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS
                                ::retrieve));
    }

    private ArOffBodyDetector(
            ArOffBodySource arOffBodySource, ArOffBodyFalsePositiveDetector detector) {
        this.arOffBodySource = arOffBodySource;
        this.falsePositiveDetector = detector;
    }

    @Override
    public boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback offBodyCallback) {
        boolean result = true;
        // When the source is already registered, the call returns true and keeps the callback
        // stored earlier.
        if (!arOffBodySource.isRegistered()) {
            this.offBodyCallback = offBodyCallback;
            if (falsePositiveDetector.callback != null) {
                throw new IllegalStateException(
                        "There is already a callback registered["
                                + falsePositiveDetector.callback
                                + "] : "
                                + detectorCallback);
            }
            // Resetting clears the previous session's signal history and rereads the threshold, so
            // the first off-body signal after registration always goes through the alarm.
            falsePositiveDetector.reset();
            falsePositiveDetector.cancelAlarm();
            // Set before the source registers, because broadcasts are ignored while the detector's
            // callback is null.
            falsePositiveDetector.callback = detectorCallback;
            // The result is whether binding to the detection service succeeded.
            result = arOffBodySource.register(new ArOffBodySource$ArListener(falsePositiveDetector));
        }
        return result;
    }

    @Override
    public void unregisterOffBodyDetection() {
        if (arOffBodySource.isRegistered()) {
            falsePositiveDetector.cancelAlarm();
            // With the detector callback cleared, a late broadcast or alarm no longer reaches the
            // caller.
            falsePositiveDetector.callback = null;
            offBodyCallback = null;
            arOffBodySource.unregister();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println(this.getClass().getCanonicalName());
        pw.increaseIndent();
        arOffBodySource.dumpState(pw, verbose);
        falsePositiveDetector.dumpState(pw, true);
        pw.decreaseIndent();
    }
}
