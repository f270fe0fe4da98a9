/*
 * Collects the streamlet events of one home-screen visit, timing each against the visit start, and
 * hands a summary UX log to a background task when the visit stops. startVisit opens a visit only
 * when none is active, records the screen-on time and appends "visit_start" plus the caller's
 * event. logStopEvent closes the visit and passes the measured durations to endSession, which
 * builds the UX log and, only while started is true, submits a VisitEndTask to the executor. All
 * mutable visit state is guarded by lock, which that task also holds while it drains the lists.
 * startVisit and logStreamletVisitEvent return at once when the event logger reports logging
 * disabled.
 */
package com.google.android.clockwork.home.logging;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwUxLog;
import com.google.common.logging.Cw$CwUxLog$Builder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;

/**
 * Collects the events of a home screen visit and logs them when the visit ends.
 */
public final class HomeVisitsLogger implements Dumpable {
    public static final InitializableSupplier<HomeVisitsLogger> INSTANCE = new InitializableSupplier<>();
    public final MonotoneClock clock;
    public final CwEventLogger cwEventLogger;
    public final ListeningExecutorService executor;
    /**
     * Total hotword listening time for the current visit; startVisit resets it to 0 and
     * logStopEvent adds any run still open.
     */
    private long hotworderListeningMs;
    /**
     * Guards the visit fields and event lists; VisitEndTask synchronizes on this same object while
     * it reads and clears them.
     */
    public final Object lock;
    /**
     * Gates background emission: endSession submits a task, and logStopEvent checks the pending
     * future, only while this is true.
     */
    public boolean started;
    /**
     * Future of the most recently submitted VisitEndTask; logStopEvent tries to cancel it if it
     * has not finished.
     */
    private ListenableFuture stopVisitsFuture;
    /**
     * Wall-clock start of the current visit; every streamlet event stores its elapsed time
     * relative to this value.
     */
    private long visitStartTimestampMs;
    public final Context context;
    public boolean isActiveVisit = false;
    /**
     * Built streamlet messages for the current visit; VisitEndTask copies them into the emitted
     * event and then clears the list.
     */
    public final List streamletEvents = new ArrayList<>();

    /**
     * Per-visit session lists that VisitEndTask copies into repeated fields of the event and
     * clears after logging.
     */
    public final List voiceSessionList = new ArrayList<>();
    public final List weatherSessionList = new ArrayList<>();
    public final List launcherSessionList = new ArrayList<>();
    public final List homeWristGestureLogList = new ArrayList<>();
    /**
     * -1 means no hotword run is open; logStopEvent folds an open run into hotworderListeningMs
     * and resets this to -1.
     */
    private long hotworderStartTimestampMs = -1L;
    /**
     * Label-to-value strings written by endSession and printed by dumpState; empty until the first
     * session ends.
     */
    private final Map dumpStateVars = new HashMap<>();
    /**
     * Attached to the emitted event by VisitEndTask only when non-null.
     */
    public GeneratedMessageLite.Builder homeSmartIlluminateLog = null;
    /**
     * -1 means no touch; endSession reports the visit as touched only when this is greater than 0.
     */
    public long firstTouchTimeMs = -1L;
    /**
     * elapsedRealtime at the latest start; logStopEvent does nothing while it is 0 or below, and
     * sets it back to -1 after measuring.
     */
    public long lastScreenOnMs = -1L;
    /**
     * Clock time of the last recorded stop, used by startVisit to spot a quick re-wake; -1
     * otherwise.
     */
    private long lastScreenOffMs = -1L;
    /**
     * Snapshot of batteryPercentage at visit start; a negative value makes VisitEndTask leave out
     * battery info.
     */
    public float startingBatteryPercentage = -1.0F;
    public float batteryPercentage = -1.0F;

    /**
     * A null cwEventLogger fails here with a NullPointerException from checkNotNull.
     */
    private HomeVisitsLogger(Context context, CwEventLogger cwEventLogger, MonotoneClock clock,
                     ListeningExecutorService executor) {
        this.lock = new Object();
        this.context = context.getApplicationContext();
        this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
        this.clock = clock;
        this.executor = executor;
    }

    /**
     * Wires a ForwardingCwEventLogger and the DefaultClock for this context around the caller's
     * executor.
     */
    public static HomeVisitsLogger create(Context context, ListeningExecutorService listeningExecutorService) {
        Context applicationContext = context.getApplicationContext();

        return new HomeVisitsLogger(
                applicationContext,
                new ForwardingCwEventLogger(applicationContext),
                (MonotoneClock) DefaultClock.INSTANCE.get(context),
                listeningExecutorService);
    }

    public final boolean isLoggingEnabled() {
        synchronized (this.lock) {
            return this.cwEventLogger.isLoggingEnabled();
        }
    }

    /**
     * True only when the GServices flag and the event logger both allow it; the flag is read
     * first.
     */
    public final boolean isDetailedUserActionLoggingEnabled() {
        return (Boolean) GKeys.STREAM_DETAILED_USER_ACTION_LOGGING.retrieve() && isLoggingEnabled();
    }

    public final void incrementCounter(Counter counter) {
        this.cwEventLogger.incrementCounter(counter);
    }

    /**
     * Stamps the builder with the time elapsed since the visit start and stores the built message,
     * not the builder. Example: visit started at 10,000 ms and event at 12,500 ms gives 2,500.
     * Before any visit, visitStartTimestampMs is 0, so the elapsed value equals the absolute
     * wall-clock time.
     */
    public final void logStreamletVisitEvent(GeneratedMessageLite.Builder cwStreamletLog) {
        if (!isLoggingEnabled()) {
            return;
        }

        synchronized (this.lock) {
            long currentTimeMillis = System.currentTimeMillis();
            long visitStartMs = this.visitStartTimestampMs;
            // copyOnWrite gives the builder its own instance before its fields are written
            // directly.
            cwStreamletLog.copyOnWrite();
            ((Cw$CwStreamletLog) cwStreamletLog.instance).bitField0_ |= 256;
            ((Cw$CwStreamletLog) cwStreamletLog.instance).elaspsedTimesMs_ = currentTimeMillis - visitStartMs;
            this.streamletEvents.add(cwStreamletLog.build());
            if (Log.isLoggable("HomeVisitsLogger", Log.DEBUG)) {
                String userActionEvent = String.valueOf(((Cw$CwStreamletLog) cwStreamletLog.instance).userActionEvent_);
                Log.d("HomeVisitsLogger", userActionEvent.length() == 0 ? new String("Logging streamlet event: ") : "Logging streamlet event: ".concat(userActionEvent));
            }
        }
    }

    public final void startVisit(String userActionEvent) {
        if (!isLoggingEnabled()) {
            return;
        }

        synchronized (this.lock) {
            // Counts screens woken again shortly after being turned off.
            if (this.lastScreenOffMs > 0 &&
                    this.clock.getCurrentTimeMs() - this.lastScreenOffMs <= 5000L) {
                incrementCounter(Counter.WEAR_HOME_SCREEN_REAWAKENED_WITHIN_SHORT_OFF_TIME_THRESHOLD);
            }

            // These run even when a visit is already active, so a repeated start restarts the
            // session-length measurement.
            this.lastScreenOffMs = -1L;
            this.firstTouchTimeMs = -1L;
            this.lastScreenOnMs = SystemClock.elapsedRealtime();

            if (!this.isActiveVisit) {
                this.isActiveVisit = true;
                // Set before "visit_start" is logged so that event's elapsed time is close to
                // zero.
                this.visitStartTimestampMs = System.currentTimeMillis();
                this.hotworderListeningMs = 0L;

                Cw$CwStreamletLog$Builder visitLog =
                        ((Cw$CwStreamletLog$Builder)
                                Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null))
                                .setUserActionEvent("visit_start");
                logStreamletVisitEvent(visitLog);

                Cw$CwStreamletLog$Builder userActionEventBuilder = (Cw$CwStreamletLog$Builder)
                        Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                userActionEventBuilder.setUserActionEvent(userActionEvent);
                logStreamletVisitEvent(userActionEventBuilder);

                // Kept for VisitEndTask, which reports it as the battery level at session start.
                this.startingBatteryPercentage = this.batteryPercentage;
            } else {
                // The ongoing visit keeps its original start time, events and battery snapshot.
                Log.w("HomeVisitsLogger", "Starting visit while another visit is ongoing!");
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        indentingPrintWriter.println("HomeVisitsLogger");
        indentingPrintWriter.increaseIndent();

        synchronized (this.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) this.dumpStateVars.entrySet()) {
                indentingPrintWriter.printPair((String) entry.getKey(), entry.getValue());
                indentingPrintWriter.print("\n");
            }
        }

        indentingPrintWriter.decreaseIndent();
    }

    /**
     * The stop event is appended before the active-visit check, so it is kept even with no active
     * visit and then goes out with the next emitted visit. Session length uses elapsedRealtime.
     * Example: screen on at 50,000 and stop at 80,000 gives 30,000.
     */
    public final void logStopEvent(String userActionEvent) {
        logStreamletVisitEvent(
                ((Cw$CwStreamletLog$Builder) Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
                        .setUserActionEvent(userActionEvent));

        long sessionLengthMs;
        long firstTouchMs;
        long hotworderMs;
        synchronized (this.lock) {
            if (!this.isActiveVisit) {
                return;
            }

            // A pending visit-end task that can no longer be cancelled keeps this stop from being logged.
            if ((this.started && this.stopVisitsFuture != null) && (!this.stopVisitsFuture.isDone() && !this.stopVisitsFuture.cancel(false))) {
                return;
            }

            if (this.lastScreenOnMs <= 0) {
                return;
            }

            sessionLengthMs = SystemClock.elapsedRealtime() - this.lastScreenOnMs;
            this.lastScreenOnMs = -1L;
            this.lastScreenOffMs = this.clock.getCurrentTimeMs();
            firstTouchMs = this.firstTouchTimeMs;
            this.firstTouchTimeMs = -1L;

            // Example: a hotword run opened at 1,000 and stopped at 4,000 adds 3,000 to the
            // listening total.
            if (this.hotworderStartTimestampMs > 0) {
                synchronized (this.lock) {
                    if (this.hotworderStartTimestampMs >= 0) {
                        this.hotworderListeningMs += System.currentTimeMillis() - this.hotworderStartTimestampMs;
                        this.hotworderStartTimestampMs = -1L;
                    }
                }
            }

            hotworderMs = this.hotworderListeningMs;
            // Clearing this lets the next startVisit open a new visit.
            this.isActiveVisit = false;
        }

        // Called after the lock is released; endSession takes the lock itself only to update dump
        // state and submit the task.
        endSession(sessionLengthMs, hotworderMs, firstTouchMs);
    }

    /**
     * Builds the UX log: touched is true only when firstTouchMs is greater than 0, and negative
     * durations leave their fields unset.
     */
    public final void endSession(long activeModeSessionLengthMs, long hotworderMs, long firstTouchMs) {
        boolean touched = firstTouchMs > 0;

        Cw$CwUxLog$Builder builder = ((Cw$CwUxLog$Builder)
                Cw$CwUxLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null));

        builder.copyOnWrite();
        ((Cw$CwUxLog) builder.instance).bitField0_ |= 4;
        ((Cw$CwUxLog) builder.instance).touched_ = touched;

        // Airplane mode counts as on only when the global setting equals 1; a missing setting
        // reads as 0.
        boolean airplaneMode = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;

        builder.copyOnWrite();
        ((Cw$CwUxLog) builder.instance).bitField0_ |= 16;
        ((Cw$CwUxLog) builder.instance).airplaneMode_ = airplaneMode;

        if (activeModeSessionLengthMs >= 0) {
            builder.copyOnWrite();
            ((Cw$CwUxLog) builder.instance).bitField0_ |= 2;
            ((Cw$CwUxLog) builder.instance).activeModeSessionLengthMs_ = activeModeSessionLengthMs;
        }

        if (hotworderMs >= 0) {
            builder.copyOnWrite();
            ((Cw$CwUxLog) builder.instance).bitField0_ |= 32;
            ((Cw$CwUxLog) builder.instance).hotworderListeningMs_ = hotworderMs;
        }

        if (Log.isLoggable("HomeVisitsLogger", Log.DEBUG)) {
            // Example: 3,000 ms of hotword time in a 30,000 ms session prints 10.00 percent.
            Log.d("HomeVisitsLogger", String.format("hotworder running for %d out of %d ms (%%%.2f)", Long.valueOf(builder.getHotworderListeningMs()), Long.valueOf(builder.getActiveModeSessionLengthMs()), Double.valueOf((builder.getHotworderListeningMs() * 100.0d) / builder.getActiveModeSessionLengthMs())));
        }

        synchronized (this.lock) {
            // An unset field reads back as the protobuf default 0 in these entries.
            this.dumpStateVars.put("Last active session length", Long.toString(builder.getActiveModeSessionLengthMs()));
            this.dumpStateVars.put("Last active session hotworder runtime", Long.toString(builder.getHotworderListeningMs()));

            // When started is false no task is submitted, and the collected lists are left as they
            // are.
            if (this.started) {
                VisitEndTask task = new VisitEndTask(this, "HomeVisitsLogger", builder);
                this.stopVisitsFuture = this.executor.submit(task);
            }
        }
    }
}
