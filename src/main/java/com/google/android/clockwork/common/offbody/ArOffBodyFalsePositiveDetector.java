/*
 * Holds the state used to judge activity-recognition readings: the last on-body value, when it
 * changed, a threshold taken from a supplier, and whether a timeout alarm is scheduled. When the
 * AlarmManager alarm fires, it reports off-body through the callback, if one is set. The owner
 * calls reset and cancelAlarm around registration changes, and dumpState prints this state next to
 * the current elapsed time.
 */
package com.google.android.clockwork.common.offbody;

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

public final class ArOffBodyFalsePositiveDetector implements Dumpable, AlarmManager.OnAlarmListener {
    /**
     * 10 seconds, i.e. 10000 ms.
     */
    public static final long TIMEOUT_DELAY = TimeUnit.SECONDS.toMillis(10);
    public final AlarmManager alarmManager;
    public ArOffBodyStateCallback callback;
    public final MonotoneClock clock;
    public boolean hasDetectedActivitySinceRegistration;
    public final Handler handler;
    public boolean isAlarmScheduled;
    public boolean lastIsOnBody;
    public long lastChangedTime;
    public long offBodyThresholdMs;
    private final Supplier offBodyThresholdSupplier;

    public ArOffBodyFalsePositiveDetector(Context context, MonotoneClock clock, Supplier supplier) {
        this.alarmManager = context.getSystemService(AlarmManager.class);
        this.clock = clock;
        this.offBodyThresholdSupplier = supplier;
        this.handler = new Handler(Looper.getMainLooper());
        // reset reads the supplier, so the supplier must be assigned before this call.
        reset();
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        indentingPrintWriter.println(getClass().getCanonicalName());
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPairLn("Callback registered", this.callback != null);
        indentingPrintWriter.printPairLn("offBodyThresholdMs", this.offBodyThresholdMs);
        indentingPrintWriter.printPairLn("lastIsOnBody", this.lastIsOnBody);
        indentingPrintWriter.printPairLn("lastChangedTime", this.lastChangedTime);
        indentingPrintWriter.printPairLn("isAlarmScheduled", this.isAlarmScheduled);
        // Now is read straight from SystemClock, not from the injected clock.
        indentingPrintWriter.printPairLn("Now", SystemClock.elapsedRealtime());
        indentingPrintWriter.decreaseIndent();
    }

    @Override
    public final void onAlarm() {
        // A null callback means unregistered, so an alarm that fires late is dropped.
        if (this.callback != null) {
            Log.w("ArFalsePositive", "Timeout hit, reporting off-body.");
            // true here means off-body; ArOffBodyStateCallback inverts it before passing it on.
            this.callback.onStateChange(true);
        }
    }

    public final void reset() {
        this.lastIsOnBody = true;
        // Starts at Long.MAX_VALUE, later than any real timestamp.
        this.lastChangedTime = Long.MAX_VALUE;
        this.hasDetectedActivitySinceRegistration = false;
        // The supplier must yield a Long; unboxing a null result throws NullPointerException.
        this.offBodyThresholdMs = ((Long) this.offBodyThresholdSupplier.get()).longValue();
    }

    public final void cancelAlarm() {
        if (this.isAlarmScheduled) {
            // Cancelling with this listener matches an alarm set with the same OnAlarmListener;
            // the flag skips the call when nothing is scheduled.
            this.alarmManager.cancel(this);
            this.isAlarmScheduled = false;
        }
    }
}
