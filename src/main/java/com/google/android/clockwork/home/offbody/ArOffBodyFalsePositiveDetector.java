package com.google.android.clockwork.home.offbody;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Supplier;

import java.util.concurrent.TimeUnit;

/**
 * Filters out false positive off-body signals.
 *
 * This detector is used in tandem with {@link ArOffBodyDetector}.
 */
public final class ArOffBodyFalsePositiveDetector implements AlarmManager.OnAlarmListener, Dumpable {
    /**
     * Also used by ArOffBodySource for its threshold and alarm logs.
     */
    static final String TAG = "ArFalsePositive";

    /**
     * Extra delay, on top of the off-body threshold after the last change, before a pending
     * off-body signal is reported by the alarm.
     */
    public static final long TIMEOUT_DELAY = TimeUnit.SECONDS.toMillis(10);

    public final AlarmManager alarmManager;
    public final Handler handler;
    public final MonotoneClock clock;

    // Whether the last signal we got was on-body (opposed to off-body).
    public boolean lastIsOnBody;

    // The time in milliseconds of the last on/off-body change, as reported by the broadcast.
    public long lastChangedTime;

    // How long off-body must last before it is reported.
    public long offBodyThresholdMs;

    // The supplier of the off-body threshold in milliseconds.
    private final Supplier offBodyThresholdSupplier;

    // Whether any on/off-body signal has been received since registration for detection.
    public boolean hasDetectedActivitySinceRegistration;

    /**
     * Set by the receiver when it schedules an alarm and cleared only by cancelAlarm. onAlarm does
     * not clear it, so it stays true after the alarm fires.
     */
    public boolean isAlarmScheduled;

    /**
     * Non-null only while ArOffBodyDetector is registered. onAlarm and the receiver report nothing
     * while it is null.
     */
    public ArOffBodyFalsePositiveDetector$IOffBodyCallback callback;

    public ArOffBodyFalsePositiveDetector(
            Context context, MonotoneClock clock, Supplier offBodyThresholdSupplier) {
        this.alarmManager = context.getSystemService(AlarmManager.class);
        this.clock = clock;
        this.offBodyThresholdSupplier = offBodyThresholdSupplier;
        // The alarm listener runs on the main thread through this handler.
        this.handler = new Handler(Looper.getMainLooper());
        reset();
    }

    // Reset the state of the detector.
    final void reset() {
        this.lastIsOnBody = true;
        // Placeholder only. The threshold check never reads it until a signal has set it, because
        // it needs hasDetectedActivitySinceRegistration and an off-body last state.
        this.lastChangedTime = Long.MAX_VALUE;
        this.hasDetectedActivitySinceRegistration = false;
        this.offBodyThresholdMs = (Long) offBodyThresholdSupplier.get();
    }

    @Override
    public void onAlarm() {
        if (this.callback != null) {
            Log.w(TAG, "Timeout hit, reporting off-body.");
            this.callback.onStateChange(true);
        }
    }

    /**
     * Does nothing when the flag says no alarm is pending.
     */
    final void cancelAlarm() {
        if (isAlarmScheduled) {
            alarmManager.cancel(this);
            isAlarmScheduled = false;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println(getClass().getCanonicalName());
        pw.increaseIndent();

        pw.printPairLn("Callback registered", callback != null);
        pw.printPairLn("offBodyThresholdMs", offBodyThresholdMs);
        pw.printPairLn("lastIsOnBody", lastIsOnBody);
        pw.printPairLn("lastChangedTime", lastChangedTime);
        pw.printPairLn("isAlarmScheduled", isAlarmScheduled);
        // Same clock base as the ELAPSED_REALTIME_WAKEUP alarm and lastChangedTime, so the values
        // can be compared directly.
        pw.printPairLn("Now", SystemClock.elapsedRealtime());

        pw.decreaseIndent();
    }
}
